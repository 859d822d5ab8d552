// Stand-in for AndroidX WorkManager (androidx.work): Operation.
package workstate;

public interface TrackedOperation {
    // Operation.State.IN_PROGRESS
    Object IN_PROGRESS = new Object();
}
