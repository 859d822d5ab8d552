// Stand-in for Google Mobile Ads (com.google.android.gms.ads): sends a click ping for an ad action. There is no ad server: the ping is only logged.
package X1;

import android.content.Context;
import android.util.Log;

public final class w_2 {
    private final String adUnitId;
    private final String action;

    public w_2(Context context, String adUnitId, String action, Object extras) {
        this.adUnitId = adUnitId;
        this.action = action;
    }

    public void j() {
        Log.d("Ads", "Ping not sent (offline): " + action + " for " + adUnitId);
    }
}
