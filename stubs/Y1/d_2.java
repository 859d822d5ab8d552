// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a custom-tab/offline action handler.
package Y1;

public interface d_2 {
    l_2 o(String action);
}
