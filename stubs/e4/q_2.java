// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

/** HttpUrl: h is the whole URL. */
public final class q_2 {
    public final String h;

    public q_2(String url) {
        h = url;
    }

    @Override
    public String toString() {
        return h;
    }
}
