// Stand-in for Google Mobile Ads (com.google.android.gms.ads): network request logging.
package app.netlog;

public final class RequestLog {
    public static final Object lock = new Object();
}
