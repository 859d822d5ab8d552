// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

import java.util.Arrays;
import java.util.List;

import routing.RouteBlacklist;

/** OkHttpClient: timeouts (ms) and redirect policy of its calls. */
public class u_2 {
    /** Default protocols and connection specs. */
    public static final List<String> C = Arrays.asList("h2", "http/1.1");
    public static final List<String> B = Arrays.asList("MODERN_TLS", "CLEARTEXT");

    public final int connectTimeout;
    public final int readTimeout;
    public final boolean followRedirects;
    public final RouteBlacklist routeBlacklist = new RouteBlacklist();

    public u_2() {
        connectTimeout = 10000;
        readTimeout = 10000;
        followRedirects = true;
    }

    public u_2(t_2 builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        followRedirects = builder.f;
    }
}
