// Stand-in for Google Mobile Ads (com.google.android.gms.ads): network state tracking.
package com.google.android.gms.internal.ads;

public final class F5 {
    public int changes;

    // A connectivity change.
    public void c() {
        changes++;
    }
}
