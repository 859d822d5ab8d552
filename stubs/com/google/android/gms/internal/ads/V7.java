// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a feature flag with its default value.
package com.google.android.gms.internal.ads;

public class V7 {
    public final Object value;

    public V7(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
