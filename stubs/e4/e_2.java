// Stand-in for OkHttp/Okio (okhttp3, okio).
package e4;

/** CertificatePinner; c pins nothing. */
public final class e_2 {
    public static final e_2 c = new e_2();
}
