// Stand-in for Google Mobile Ads (com.google.android.gms.ads): AdRequest (no targeting is set).
package adclient;

public class AdRequestData {
}
