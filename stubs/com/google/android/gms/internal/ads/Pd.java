// Stand-in for Google Mobile Ads (com.google.android.gms.ads): cached app settings (JSON and update time).
package com.google.android.gms.internal.ads;

public final class Pd {
    public final String e;
    public final long f;

    public Pd(String json, long lastUpdateMs) {
        this.e = json;
        this.f = lastUpdateMs;
    }
}
