// Stand-in for OkHttp/Okio (okhttp3, okio).
package s4;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Hostname verifier: the platform's default check. */
public final class c_2 implements HostnameVerifier {
    public static final c_2 a = new c_2();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
