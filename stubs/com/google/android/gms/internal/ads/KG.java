// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an asynchronous codec buffer enqueuer.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class KG {
    // Free message parameters, and the lock for secure queueing.
    public static final ArrayDeque<JG> g = new ArrayDeque<>();
    public static final Object h = new Object();

    public final MediaCodec a;
    // The first pending error.
    public final AtomicReference<Throwable> d = new AtomicReference<>();
    public final Mt e = new Mt();

    public KG(MediaCodec codec) {
        this.a = codec;
    }
}
