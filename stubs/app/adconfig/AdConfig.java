// Stand-in for Google Mobile Ads (com.google.android.gms.ads): its flag store.
package app.adconfig;

import com.google.android.gms.internal.ads.V7;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(V7 flag) {
            return flag.s();
        }
    }
}
