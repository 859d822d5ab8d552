// Stand-in for Google Play Billing (com.android.billingclient): its logging protos, which record nothing.
package com.google.android.gms.internal.play_billing;

public final class Y0_2 extends p0_2 {
    public Y0_2(Z0_2 message) {
        super(message);
    }
}
