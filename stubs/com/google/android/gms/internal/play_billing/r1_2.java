// Stand-in for Google Play Billing (com.android.billingclient): its logging protos, which record nothing.
package com.google.android.gms.internal.play_billing;

// A log entry: the context and one logged value.
public final class r1_2 {
    public i1_2 context;
    public Object value;

    public static q1 t() {
        return new q1(new r1_2());
    }

    public static void n(r1_2 entry, Z0_2 event) {
        entry.value = event;
    }

    public static void o(r1_2 entry, b1_2 details) {
        entry.value = details;
    }

    public static void p(r1_2 entry, e1_2 value) {
        entry.value = value;
    }

    public static void r(r1_2 entry, u1_2 value) {
        entry.value = value;
    }

    public static void s(r1_2 entry, v1_2 value) {
        entry.value = value;
    }
}
