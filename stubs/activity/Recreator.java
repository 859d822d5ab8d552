// Stand-in for AndroidX Core (androidx.core): ActivityRecreator's reflective ActivityThread methods.
package activity;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Unlike AndroidX ActivityRecreator, only the two performStopActivity lookups are kept here, and
 * they are public.
 */
public final class Recreator {
    public static final Method performStopActivity3Params = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2Params = method("performStopActivity", IBinder.class, boolean.class);

    public static Method method(String name, Class<?>... params) {
        try {
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, params);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
