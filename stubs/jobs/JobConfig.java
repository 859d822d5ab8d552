// Stand-in for Google datatransport (transport-runtime): SchedulerConfig.
package jobs;

public class JobConfig {
}
