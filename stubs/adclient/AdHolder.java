// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad with its loader.
package adclient;

public class AdHolder {
    public final AdListenerHolder loader;

    public AdHolder(AdListenerHolder loader) {
        this.loader = loader;
    }
}
