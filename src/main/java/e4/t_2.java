/*
 * Collects client settings in public fields: two interceptor lists, several flags, b_2 constants,
 * the default SocketFactory, two lists from u_2, a hostname verifier and three timeouts. The
 * constructor sets every final field, so a new instance holds a full default set; callers then
 * adjust the mutable fields directly.
 */
package e4;

import com.google.android.gms.internal.ads.wd;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Settings holder; b, sslSocketFactory, trustManager, u start null, while hostnameVerifier and
 * the timeouts keep their defaults until callers overwrite them.
 */
public final class t_2 {
    public T0.f_2 b;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public x2.d_2 u;
    public final wd a = new wd(24);
    /**
     * Both interceptor lists are final, so callers add to them rather than replacing them; each
     * starts empty.
     */
    public final ArrayList interceptors = new ArrayList<>();
    public final ArrayList networkInterceptors = new ArrayList<>();
    public final C0.t_2 e;
    public final boolean f;
    public final boolean g;
    public final b_2 h;
    public final boolean i;
    public final boolean j;
    public final b_2 k;
    public final b_2 l;
    public final b_2 m;
    public final SocketFactory socketFactory;
    public final List q;
    public final List r;
    public HostnameVerifier hostnameVerifier;
    public final e_2 t;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public t_2() {
        TimeZone timeZone = f4.e_2.a;

        this.e = new C0.t_2(9);
        this.f = true;
        this.g = true;
        this.h = b_2.a;
        this.i = true;
        this.j = true;
        this.k = b_2.b;
        this.l = b_2.c;
        // m takes whatever h holds, b_2.a, so this line must stay after h is assigned.
        this.m = this.h;

        SocketFactory socketFactory = SocketFactory.getDefault();
        this.socketFactory = socketFactory;
        // q and r refer to the same list objects as u_2.C and u_2.B; no copy is made here.
        this.q = u_2.C;
        this.r = u_2.B;
        this.hostnameVerifier = s4.c_2.a;
        this.t = e_2.c;

        // The three timeouts all start at 10000 and stay writable after construction.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
