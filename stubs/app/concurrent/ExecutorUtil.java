// Stand-in for a library's executor helper.
package app.concurrent;

import java.util.concurrent.ExecutorService;

public final class ExecutorUtil {
    public static void shutdown(ExecutorService executor) {
        executor.shutdown();
    }
}
