// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

/** MediaType, e.g. "text/html; charset=utf-8". */
public final class s_2 {
    public final String a;

    public s_2(String mediaType) {
        a = mediaType;
    }

    @Override
    public String toString() {
        return a;
    }
}
