package eddy.base.common;

import android.content.Context;

import app.download.ActionRunner;
import app.handlers.GeneralAdapter;

import C2.X_2;

import pairs.PairHolder;

import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * The consent step before ads: refreshes the stored consent information, then ActionRunner kind 2
 * shows the consent form if one is needed and starts the ads (GeneralAdapter.initAdsAndConsent,
 * which reads consentInformation through this controller).
 */
public final class ConsentController {
    public final X_2 consentInformation;

    public ConsentController(Context context) {
        this.consentInformation = X_2.get(context);
    }

    public void request(AcyMain activity) {
        GeneralAdapter adsStarter = new GeneralAdapter(this, activity, 26, false);
        consentInformation.c(activity, () -> new ActionRunner(2, new PairHolder(activity, adsStarter)).run());
    }
}
