package eddy.base.common;

import android.content.Context;
import android.util.Log;

import adclient.AdListener;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.md;
import com.google.android.gms.internal.ads.xa;

import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * The app's ads: the consent step at start-up, the interstitial shared by all screens and, per
 * download screen, an app-open and a rewarded ad offered for a download retry. Each loader
 * starts loading when made; the ads SDK here never fills, so every load reports
 * onAdFailedToLoad, the loaded-ad fields stay null and nothing is shown.
 */
public final class AdManager implements AdListener {
    private static final String TAG = "AdManager";

    public static xa interstitialAd;
    // The interstitial once loaded.
    public static xa fallbackAd;

    public final md appOpenAd;
    public final hd adLoader;
    // The app-open and the rewarded ad once loaded.
    public md loadedAd;
    public hd backupAd;

    public AdManager(Context context) {
        this.appOpenAd = new md(context, this);
        this.adLoader = new hd(context, this);
    }

    // Subscribers see no ads, so they skip consent too. Once consent is settled the ads SDK
    // starts (GeneralAdapter.initAdsAndConsent), then AdsInitializer loads the interstitial.
    public static void requestConsent(AcyMain activity) {
        if (!c_2.j()) {
            new ConsentController(activity).request(activity);
        }
    }

    static void loadInterstitial(Context context) {
        if (interstitialAd == null) {
            interstitialAd = new xa(context, code -> Log.w(TAG, "Interstitial failed to load: " + code));
        }
    }

    @Override
    public void onAdFailedToLoad(int code) {
        Log.w(TAG, "Ad failed to load: " + code);
    }
}
