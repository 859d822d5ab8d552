// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an open-measurement session.
package com.google.android.gms.internal.ads;

public final class ot {
    public boolean finished;

    // Finishes the session.
    public void a() {
        finished = true;
    }
}
