// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the JavaScript session service holder; b is its session registry.
package com.google.android.gms.internal.ads;

public final class Hr {
    public final Object b;

    public Hr(Object sessions) {
        this.b = sessions;
    }
}
