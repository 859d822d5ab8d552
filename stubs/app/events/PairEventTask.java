// Stand-in for AndroidX Browser (androidx.browser): posts a two-int callback (onActivityResized).
package app.events;

import android.os.Bundle;

import app.download2.ServiceStub;

// The delegate has no handler for this event, so the task only checks that it is still there.
public class PairEventTask implements Runnable {
    private final ServiceStub service;

    public PairEventTask(ServiceStub service, int first, int second, Bundle extras) {
        this.service = service;
    }

    @Override
    public void run() {
        service.delegate.getClass();
    }
}
