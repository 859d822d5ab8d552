// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the rewarded ad. It never fills.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import adclient.AdListener;
import adclient.AdListenerHolder;
import adclient.AdRequestData;

public class hd extends AdListenerHolder {
    public hd(Context context, AdListener listener) {
        super(listener);
        load(new AdRequestData());
    }

    // show: no ad ever loads, so there is nothing to show.
    public void b(Activity activity, Object callback) {
        Log.w("Ads", "The ad has not loaded; nothing to show.");
    }
}
