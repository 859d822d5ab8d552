// Stand-in for Google Mobile Ads (com.google.android.gms.ads): offline-ping settings.
package X1;

public final class K {
    public static final G_2 l = new G_2();
}
