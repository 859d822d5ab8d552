// Stand-in for Google Mobile Ads (com.google.android.gms.ads): audio capabilities read from a broadcast.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public final class dG {
    public final Intent intent;

    public dG(Intent intent) {
        this.intent = intent;
    }

    public static dG c(Context context, Intent intent, kn capabilities, hp device) {
        return new dG(intent);
    }
}
