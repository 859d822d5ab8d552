// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the periodic check of a watched ad view.
package app.dispatch;

public final class SwitchTask implements Runnable {
    public final Object owner;
    public int runs;

    // The kind is the merged-runnable marker (always 26).
    public SwitchTask(int kind, Object owner) {
        this.owner = owner;
    }

    // The ad view has no impression to report offline; only the check is counted.
    @Override
    public void run() {
        runs++;
    }
}
