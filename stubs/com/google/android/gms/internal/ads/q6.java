// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the content fetch loader; there is no server, so a fetch only marks it started.
package com.google.android.gms.internal.ads;

public final class q6 {
    public boolean started;

    public void b() {
        started = true;
    }
}
