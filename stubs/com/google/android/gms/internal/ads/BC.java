// Stand-in for Google Mobile Ads (com.google.android.gms.ads): its logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class BC {
    public static void h(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
