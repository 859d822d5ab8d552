// Stand-in for Google Play Billing (com.android.billingclient): its logging protos, which record nothing.
package com.google.android.gms.internal.play_billing;

public final class q1 extends p0_2 {
    public q1(r1_2 message) {
        super(message);
    }

    public void d(i1_2 context) {
        ((r1_2) b).context = context;
    }
}
