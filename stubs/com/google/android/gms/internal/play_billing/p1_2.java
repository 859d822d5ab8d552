// Stand-in for Google Play Billing (com.android.billingclient): its logging protos, which record nothing.
package com.google.android.gms.internal.play_billing;

// An event's details: one flag.
public final class p1_2 {
    public boolean flag;

    public n1 g() {
        p1_2 copy = new p1_2();
        copy.flag = flag;
        return new n1(copy);
    }

    public static void n(p1_2 details, boolean flag) {
        details.flag = flag;
    }
}
