// Stand-in for Google Play Billing (com.android.billingclient): its logging protos, which record nothing.
package com.google.android.gms.internal.play_billing;

public final class h1_2 extends p0_2 {
    public h1_2(i1_2 message) {
        super(message);
    }
}
