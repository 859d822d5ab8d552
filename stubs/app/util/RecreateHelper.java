// Stand-in for AndroidX Core (androidx.core): ActivityRecreator's reflective handles.
package app.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import activity.Recreator;

public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field threadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method primaryField = Recreator.performStopActivity3Params;
    public static final Method fallbackField = Recreator.performStopActivity2Params;
    // requestRelaunchActivity, used only on API 26 and 27.
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? Recreator.method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
                    boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }
}
