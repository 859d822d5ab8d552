// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): a listener run on an executor.
package tasks;

public final class ExecutorListener extends TaskListener {
    public final Object lock = new Object();
    public TaskListener listener;
    private final TaskExecutor executor;

    // The kind is the merged-listener marker (0 success, 1 failure).
    public ExecutorListener(TaskExecutor executor, TaskListener listener, int kind) {
        super(listener.primary, listener.secondary);
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        executor.execute(() -> {
            synchronized (lock) {
                if (listener != null) {
                    listener.onComplete(task);
                }
            }
        });
    }
}
