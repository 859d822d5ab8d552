/*
 * Runnable that carries the request code, Uri, flag and extras from ServiceStub code 6 to the
 * delegate's onUriResult unchanged, on the handler's thread.
 */
package app.download2;

import android.net.Uri;
import android.os.Bundle;

public final class UriTask implements Runnable {
    public final boolean result;
    public final Bundle extras;
    public final int requestCode;
    public final Uri uri;
    public final ServiceStub service;

    public UriTask(ServiceStub service, int requestCode, Uri uri, boolean result, Bundle extras) {
        this.service = service;
        this.requestCode = requestCode;
        this.uri = uri;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public final void run() {
        service.delegate.onUriResult(requestCode, uri, result, extras);
    }
}
