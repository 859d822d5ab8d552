// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a player listener.
package com.google.android.gms.internal.ads;

public final class dq {
    public b5 lastEvent;

    public void b(b5 event) {
        lastEvent = event;
    }
}
