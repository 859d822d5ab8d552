// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

/** Request: URL b, method and headers. */
public class v_2 {
    public final q_2 b;
    public final String method;
    public final o headers;

    public v_2(x_2 builder) {
        this(new q_2(builder.builderUrl), "GET", new o(builder.builderHeaders.toArray(new String[0])));
    }

    public v_2(q_2 url, String method, o headers) {
        b = url;
        this.method = method;
        this.headers = headers;
    }
}
