// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a merged value class: screen info of a consent request (b, c, d, e), emoji font metadata, an OkHttp dispatcher slot.
package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.util.List;

public final class wd {
    public int b;
    public int c;
    public float d;
    public List e;
    public Typeface typeface;
    public ByteBuffer metadata;

    // The arguments are the merged-class markers.
    public wd(int kind) {
    }

    public wd(int kind, boolean flag) {
    }

    public wd(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
