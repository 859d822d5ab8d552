// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the frame an ad view is placed in.
package adclient;

import android.view.ViewGroup;

public final class AdFrame {
    public final ViewGroup container;

    public AdFrame(ViewGroup container) {
        this.container = container;
    }
}
