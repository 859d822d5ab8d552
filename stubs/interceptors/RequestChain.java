// Stand-in for OkHttp (okhttp3).
package interceptors;

import e4.v_2;

/** The interceptor chain of a call, at its request. */
public final class RequestChain {
    public final v_2 request;

    public RequestChain(v_2 request) {
        this.request = request;
    }
}
