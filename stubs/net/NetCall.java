// Stand-in for OkHttp (okhttp3).
package net;

import e4.u_2;

/** RealCall state: its client, its connection and where it was started. */
public final class NetCall {
    public final u_2 client;
    public NetConnection connection;
    public final Object callStackTrace = new Throwable("response.body().close()");

    public NetCall(u_2 client) {
        this.client = client;
    }
}
