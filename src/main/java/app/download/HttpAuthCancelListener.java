/*
 * Clicking it cancels the HttpAuthHandler it was built with, so the WebView gets no credentials
 * for that request.
 */
package app.download;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;

// "Cancel" of the HTTP authentication dialog.
public final class HttpAuthCancelListener implements DialogInterface.OnClickListener {
    public final HttpAuthHandler handler;

    public HttpAuthCancelListener(int kind, HttpAuthHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
