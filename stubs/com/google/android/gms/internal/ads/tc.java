// Stand-in for Google Mobile Ads (com.google.android.gms.ads): its crash reporter, which records nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class tc {
    private static final tc instance = new tc();

    public static tc b(Context context) {
        return instance;
    }

    public void a(String where, Throwable throwable) {
    }
}
