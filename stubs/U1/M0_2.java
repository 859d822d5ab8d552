// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the start-up complete callback.
package U1;

import java.util.ArrayList;

public final class M0_2 implements Runnable {
    public final N0_2 manager;

    // The kind is the merged-callback marker (always 0).
    public M0_2(int kind, N0_2 manager) {
        this.manager = manager;
    }

    // Marks the SDK started and runs the listeners that waited for it.
    @Override
    public void run() {
        ArrayList<Runnable> listeners;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            listeners = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
