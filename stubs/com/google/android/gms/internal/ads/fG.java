// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a shared constant.
package com.google.android.gms.internal.ads;

public final class fG {
    public static final int e = 0;
}
