// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the owner of a broadcast receiver, with its executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ep {
    public final Executor a;

    public ep(Executor executor) {
        this.a = executor;
    }
}
