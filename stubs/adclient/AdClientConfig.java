// Stand-in for Google Mobile Ads (com.google.android.gms.ads): client configuration.
package adclient;

public final class AdClientConfig {
    public static final AdClientConfig instance = new AdClientConfig();

    public final Settings settings = new Settings();

    public static final class Settings {
        public boolean skipCachedAppSettings;
    }
}
