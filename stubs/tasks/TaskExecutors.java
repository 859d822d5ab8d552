// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): the shared executors.
package tasks;

public final class TaskExecutors {
    public static final TaskExecutor direct = new TaskExecutor();
}
