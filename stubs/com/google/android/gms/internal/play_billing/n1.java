// Stand-in for Google Play Billing (com.android.billingclient): its logging protos, which record nothing.
package com.google.android.gms.internal.play_billing;

public final class n1 extends p0_2 {
    public n1(p1_2 message) {
        super(message);
    }
}
