/*
 * Runnable posted by ServiceStub for transactions 9 to 12, which map to kinds 1, 2, 3 and 0. Its
 * run only reads the delegate.
 */
package app.download2;

import android.os.Bundle;

public final class PostTask implements Runnable {
    public final int kind;
    public final ServiceStub service;

    public PostTask(ServiceStub service, Bundle ignored, int kind) {
        this.kind = kind;
        this.service = service;
    }

    /**
     * The five ints and the bundle are accepted but not stored; kind is always 2.
     */
    public PostTask(ServiceStub service, int first, int second, int third, int fourth, int fifth, Bundle ignored) {
        this.kind = 2;
        this.service = service;
    }

    @Override
    public final void run() {
        Object ignored;
        switch (kind) {
            case 0:
                ignored = service.delegate;
                ignored.getClass();
                break;
            case 1:
            case 2:
            case 3:
            default:
                ignored = service.delegate;
                ignored.getClass();
                break;
        }
    }
}
