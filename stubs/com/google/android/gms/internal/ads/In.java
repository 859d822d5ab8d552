// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a broadcast handled on the SDK's executor.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.BroadcastReceiver;

public final class In implements Runnable {
    public final BroadcastReceiver receiver;
    public final Context context;

    // The kind is the merged-runnable marker (always 4).
    public In(BroadcastReceiver receiver, int kind, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    // The broadcast only wakes the SDK up; there is nothing to refresh offline.
    @Override
    public void run() {
    }
}
