// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): a continuation's failure.
package tasks;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
