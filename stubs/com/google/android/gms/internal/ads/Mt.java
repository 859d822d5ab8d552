// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a condition variable, and error recording.
package com.google.android.gms.internal.ads;

import android.os.ConditionVariable;

import java.util.concurrent.atomic.AtomicReference;

public final class Mt {
    public final ConditionVariable condition = new ConditionVariable();

    // open.
    public void e() {
        condition.open();
    }

    public static void f(AtomicReference<Throwable> pending, Throwable error) {
        pending.compareAndSet(null, error);
    }
}
