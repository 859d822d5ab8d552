// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a full-screen ad overlay activity's state.
package overlay;

import android.app.Activity;

public final class AdOverlay {
    public final Activity activity;
    public boolean shouldFinish;

    public AdOverlay(Activity activity) {
        this.activity = activity;
    }
}
