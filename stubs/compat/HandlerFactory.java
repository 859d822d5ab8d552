// Stand-in for AndroidX Core (androidx.core): HandlerCompat.
package compat;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
