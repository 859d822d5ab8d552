// Stand-in for ImmersionBar (com.gyf.immersionbar).
package com.gyf.immersionbar;

/** Soft-keyboard/notch helper; a counts the bars using it. */
public final class g {
    public static int a;
}
