// Stand-in for Google Mobile Ads (com.google.android.gms.ads): starts the SDK on a background thread.
package U1;

public final class L0_2 implements Runnable {
    public final N0_2 manager;

    // The kind is the merged-runnable marker (0 or 1, both start the SDK).
    public L0_2(N0_2 manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.b();
    }
}
