// Stand-in for AndroidX WorkManager (androidx.work): a queued task.
package execution;

public interface TaskHandle {
    void execute();
}
