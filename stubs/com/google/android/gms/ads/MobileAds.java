// Stand-in for Google Mobile Ads (com.google.android.gms.ads): MobileAds.
package com.google.android.gms.ads;

import U1.N0_2;

public final class MobileAds {
    // Whether the SDK has finished starting.
    public static boolean a() {
        N0_2 manager = N0_2.e();
        synchronized (manager.a) {
            return manager.d;
        }
    }
}
