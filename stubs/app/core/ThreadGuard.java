// Stand-in for User Messaging Platform consent (com.google.android.ump): main-thread checks.
package app.core;

import android.os.Looper;

public final class ThreadGuard {
    public static final GuardPolicy instance = new GuardPolicy();

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread.");
        }
    }
}
