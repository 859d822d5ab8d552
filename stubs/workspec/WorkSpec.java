// Stand-in for AndroidX WorkManager (androidx.work): a WorkSpec row.
package workspec;

public class WorkSpec {
    public final String id;
    public final String workerClassName;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
