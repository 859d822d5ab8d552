// Stand-in for Google Mobile Ads (com.google.android.gms.ads): audio state tracking.
package com.google.android.gms.internal.ads;

public final class h6 {
    public int state;

    public void c(int state) {
        this.state = state;
    }
}
