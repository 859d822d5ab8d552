// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an overlay event: its code and request token.
package com.google.android.gms.internal.ads;

public final class Pu {
    public final int a;
    public final String b;

    public Pu(int code, String token) {
        this.a = code;
        this.b = token;
    }
}
