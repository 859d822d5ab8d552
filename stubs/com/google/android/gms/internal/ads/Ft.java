// Stand-in for Google Mobile Ads (com.google.android.gms.ads): screen on/off tracking.
package com.google.android.gms.internal.ads;

public final class Ft {
    public static final Ft d = new Ft();

    public boolean b;
    public Object c;

    public void a(boolean screenOff, Object listener) {
        this.b = screenOff;
    }
}
