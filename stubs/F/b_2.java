// Stand-in for AndroidX Core (androidx.core): ContextCompat.
package F;

import android.content.Context;

public final class b_2 {
    // getSystemService
    public static <T> T b(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
