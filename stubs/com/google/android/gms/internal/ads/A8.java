// Stand-in for Google Mobile Ads (com.google.android.gms.ads): start-up thread flags.
package com.google.android.gms.internal.ads;

public final class A8 {
    public static final V7 a = new V7(Boolean.FALSE);
    public static final V7 b = new V7(Boolean.FALSE);
}
