// Stand-in for OkHttp/Okio (okhttp3, okio).
package C0;

/** The builder's event-listener factory (kind 9 = no events). */
public final class t_2 {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }
}
