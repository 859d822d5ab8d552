// Stand-in for AndroidX Browser (androidx.browser): posts a bundle callback (onMessageChannelReady).
package app.tasks;

import android.os.Bundle;

import app.download2.ServiceStub;

// The delegate has no handler for this event, so the task only checks that it is still there.
public class SwitchTask implements Runnable {
    private final ServiceStub service;

    public SwitchTask(ServiceStub service, Bundle extras, int kind, boolean marker) {
        this.service = service;
    }

    @Override
    public void run() {
        service.delegate.getClass();
    }
}
