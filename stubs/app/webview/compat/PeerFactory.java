// Stand-in for AndroidX WebKit (androidx.webkit).
package app.webview.compat;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Creates the app-side peer of a boundary object; kind 0 makes a ReplyProxy. */
public final class PeerFactory implements Callable<Object> {
    public final int kind;
    public final Object boundary;

    public PeerFactory(int kind, Object boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxy((JsReplyProxyBoundaryInterface) boundary);
    }
}
