// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

/** The builder's default policies: a = no authentication, b = no cookies, c = system DNS. */
public final class b_2 {
    public static final b_2 a = new b_2(0);
    public static final b_2 b = new b_2(1);
    public static final b_2 c = new b_2(2);
    public final int kind;

    private b_2(int kind) {
        this.kind = kind;
    }
}
