// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): Continuation.
package tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
