/*
 * Wraps a cached thread pool as an Executor, so each job runs at once on an idle pooled thread or
 * a new one and never waits for another job.
 */
package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executor for short jobs.
 */
public final class TaskExecutor implements Executor {
    public final ExecutorService service;

    private TaskExecutor(ExecutorService service) {
        this.service = service;
    }

    /**
     * The pool has no thread limit, so many long jobs each hold their own thread.
     */
    public static TaskExecutor create() {
        return new TaskExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
