// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Z7 {
    public static final V7 rb = new V7(Boolean.FALSE);
    public static final V7 Ib = new V7(Boolean.FALSE);

    // Loads flag overrides from the server; offline every flag keeps its default.
    public static void a(Context context) {
    }
}
