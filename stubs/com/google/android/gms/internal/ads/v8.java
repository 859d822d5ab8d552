// Stand-in for Google Mobile Ads (com.google.android.gms.ads): app settings flags.
package com.google.android.gms.internal.ads;

public final class v8 {
    public static final V7 g = new V7(Boolean.FALSE);
}
