// Stand-in for Google Play Billing (com.android.billingclient): its logging protos, which record nothing.
package com.google.android.gms.internal.play_billing;

// A billing event with its details.
public final class Z0_2 {
    public p1_2 details = new p1_2();

    public Y0_2 g() {
        Z0_2 copy = new Z0_2();
        copy.details = details;
        return new Y0_2(copy);
    }

    public p1_2 o() {
        return details;
    }

    public static void s(Z0_2 event, p1_2 details) {
        event.details = details;
    }
}
