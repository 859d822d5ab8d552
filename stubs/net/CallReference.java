// Stand-in for OkHttp (okhttp3).
package net;

import java.lang.ref.WeakReference;

public final class CallReference extends WeakReference<NetCall> {
    public final Object callStackTrace;

    public CallReference(NetCall call, Object callStackTrace) {
        super(call);
        this.callStackTrace = callStackTrace;
    }
}
