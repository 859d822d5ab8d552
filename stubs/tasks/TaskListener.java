// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): a listener queued on a task.
package tasks;

// primary is what it reports to (a task or a listener), secondary its continuation or lock.
public class TaskListener {
    public final Object primary;
    public final Object secondary;

    public TaskListener(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public void onFailure(Exception exception) {
        if (primary instanceof Task) {
            ((Task) primary).setException(exception);
        } else if (primary instanceof FailureListener) {
            ((FailureListener) primary).onFailure(exception);
        }
    }

    // The task it waited on has completed.
    public void onComplete(Task task) {
        if (primary instanceof CompleteListener) {
            ((CompleteListener) primary).onComplete(task);
        } else if (task.getException() != null) {
            onFailure(task.getException());
        } else if (primary instanceof Task) {
            ((Task) primary).setResult(task.getResult());
        }
    }
}
