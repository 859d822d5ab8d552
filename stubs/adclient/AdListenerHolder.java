// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad loader. It never fills.
package adclient;

import android.os.Handler;
import android.os.Looper;

import app.download.ActionRunner;

public class AdListenerHolder {
    public AdListener listener;

    public AdListenerHolder(AdListener listener) {
        this.listener = listener;
    }

    // There is no ad server: the load fails, and ActionRunner kind 19 reports onAdFailedToLoad
    // on the main thread.
    public void load(AdRequestData request) {
        new Handler(Looper.getMainLooper()).post(new ActionRunner(19, this));
    }
}
