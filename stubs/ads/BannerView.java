// Stand-in for Google Mobile Ads (com.google.android.gms.ads): AdView, a banner that never fills.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

import adclient.AdListener;
import adclient.AdListenerHolder;

public class BannerView extends FrameLayout {
    public final AdListenerHolder controller;

    public BannerView(Context context, AdListener listener) {
        super(context);
        this.controller = new AdListenerHolder(listener);
    }
}
