// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the audio capabilities receiver's owner.
package com.google.android.gms.internal.ads;

public final class no {
    public kn i;
    public hp h;
    public dG current;

    public void c(dG capabilities) {
        current = capabilities;
    }
}
