// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): OnCompleteListener.
package tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
