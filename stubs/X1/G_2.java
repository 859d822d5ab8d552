// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an offline-ping queue.
package X1;

public final class G_2 {
}
