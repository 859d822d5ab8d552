// Stand-in for AndroidX WorkManager (androidx.work): ListenableFuture.
package concurrent;

import java.util.concurrent.Executor;

public interface ListenableResult {
    void addListener(Runnable listener, Executor executor);
}
