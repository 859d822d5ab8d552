// Stand-in for Google Mobile Ads (com.google.android.gms.ads): content fetch flags.
package com.google.android.gms.internal.ads;

public final class u8 {
    public static final V7 b = new V7(Boolean.FALSE);
}
