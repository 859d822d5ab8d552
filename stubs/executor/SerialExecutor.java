// Stand-in for AndroidX WorkManager (androidx.work): SerialExecutor.
package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.core.ResultCallback;

// Runs tasks one after another on the backing executor; each task's wrapper (ResultCallback
// kind 18) calls scheduleNext when it ends.
public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new ResultCallback(this, 18, command));
        if (active == null) scheduleNext();
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
