// Stand-in for AndroidX WorkManager (androidx.work): a WorkSpec as schedulers see it.
package model;

public class WorkSpec {
    public final String id;

    public WorkSpec(String id) {
        this.id = id;
    }
}
