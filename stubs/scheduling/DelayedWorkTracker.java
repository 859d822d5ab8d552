// Stand-in for AndroidX WorkManager (androidx.work).
package scheduling;

import model.WorkSpec;

/**
 * Lacks WorkManager's schedule and unschedule methods.
 */
public class DelayedWorkTracker {
    public static final String TAG = "DelayedWorkTracker";

    public interface Scheduler {
        void schedule(WorkSpec workSpec);
    }

    public final Scheduler scheduler;

    public DelayedWorkTracker(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
