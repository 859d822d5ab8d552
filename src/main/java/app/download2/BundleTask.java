/*
 * Runnable that hands a key and bundle to the service's delegate when run: kind 0 calls onEvent,
 * and any other kind calls onMessage.
 */
package app.download2;

import android.os.Bundle;

public final class BundleTask implements Runnable {
    public final int kind;
    public final String key;
    public final Bundle extras;
    public final ServiceStub service;

    public BundleTask(ServiceStub service, String key, Bundle extras, int kind) {
        this.kind = kind;
        this.service = service;
        this.key = key;
        this.extras = extras;
    }

    /**
     * ServiceStub posts these to its main-looper handler, so the delegate is called on the main
     * thread.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                service.delegate.onEvent(key, extras);
                break;
            default:
                service.delegate.onMessage(key, extras);
                break;
        }
    }
}
