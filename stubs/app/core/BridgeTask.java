// Stand-in for User Messaging Platform consent (com.google.android.ump): starts a form bridge on the web view's thread.
package app.core;

public final class BridgeTask implements Runnable {
    public final FormBridge bridge;

    // The kind is the merged-runnable marker (always 0).
    public BridgeTask(FormBridge bridge, int kind) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.started = true;
    }
}
