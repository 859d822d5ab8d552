package eddy.base.common;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the ads SDK once per process (the flag is set by GeneralAdapter.initAdsAndConsent) and
 * loads the first ads when it is ready.
 */
public final class AdsInitializer {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static void onInitialized(Activity activity) {
        AdManager.loadInterstitial(activity);
    }
}
