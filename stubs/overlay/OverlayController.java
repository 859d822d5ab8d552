// Stand-in for Google Mobile Ads (com.google.android.gms.ads): controls an ad overlay activity.
package overlay;

import android.app.Activity;

public final class OverlayController {
    public final Activity activity;

    public OverlayController(Activity activity) {
        this.activity = activity;
    }

    public void close() {
        activity.finish();
    }
}
