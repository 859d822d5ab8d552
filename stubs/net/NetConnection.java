// Stand-in for OkHttp (okhttp3).
package net;

import java.util.ArrayList;
import java.util.List;

/** A pooled connection: the calls using it and its event listener. */
public final class NetConnection {
    public final List<CallReference> calls = new ArrayList<>();
    public final NetEventListener eventListener;

    public NetConnection(NetEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
