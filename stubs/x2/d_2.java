// Stand-in for OkHttp/Okio (okhttp3, okio).
package x2;

/** Certificate chain cleaner (none is set by default). */
public abstract class d_2 {
}
