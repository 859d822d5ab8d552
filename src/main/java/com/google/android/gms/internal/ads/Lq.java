package com.google.android.gms.internal.ads;

/**
 * The app's outlined string and arithmetic helpers.
 */
public final class Lq {
    public static String n(String a, String b) {
        return a + b;
    }

    public static String o(String a, String b, String c) {
        return a + b + c;
    }

    public static String k(int i, String s) {
        return s + i;
    }

    // x position of a fill: the width without both paddings, scaled, plus the left padding.
    public static float e(float width, float twoPadding, float progress, float padding) {
        return (width - twoPadding) * progress + padding;
    }
}
