// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a player event.
package com.google.android.gms.internal.ads;

public final class b5 {
    public final int type;

    public b5(int type) {
        this.type = type;
    }
}
