// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

import java.io.Closeable;

/** Response: request a (of the last hop), message c, code d, headers f, body g; o = 2xx. */
public final class y_2 implements Closeable {
    public final v_2 a;
    public final String c;
    public final int d;
    public final o f;
    public final A_2 g;
    public final boolean o;

    public y_2(v_2 request, String message, int code, o headers, A_2 body) {
        a = request;
        c = message;
        d = code;
        f = headers;
        g = body;
        o = code >= 200 && code < 300;
    }

    @Override
    public void close() {
        g.close();
    }
}
