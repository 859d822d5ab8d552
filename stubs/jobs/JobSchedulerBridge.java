// Stand-in for Google datatransport (transport-runtime): JobInfoScheduler.
package jobs;

import android.content.Context;

/**
 * Unlike JobInfoScheduler, it schedules no jobs.
 */
public class JobSchedulerBridge {
    public final Context context;
    public final JobConfig config;

    public JobSchedulerBridge(Context context, JobConfig config) {
        this.context = context;
        this.config = config;
    }
}
