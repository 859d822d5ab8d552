// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a queued codec input buffer.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class JG {
    public int a;
    public int b;
    public MediaCodec.CryptoInfo c = new MediaCodec.CryptoInfo();
    public long d;
    public int e;
}
