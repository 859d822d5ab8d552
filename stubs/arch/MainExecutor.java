// Stand-in for AndroidX Arch Core (androidx.arch.core): ArchTaskExecutor.
package arch;

import android.os.Handler;
import android.os.Looper;

/**
 * Unlike ArchTaskExecutor, it has no disk-IO executor or delegate.
 */
public final class MainExecutor {
    private static final MainExecutor INSTANCE = new MainExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainExecutor getInstance() {
        return INSTANCE;
    }

    public void postToMain(Runnable runnable) {
        handler.post(runnable);
    }
}
