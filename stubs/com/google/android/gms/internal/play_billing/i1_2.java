// Stand-in for Google Play Billing (com.android.billingclient): its logging protos, which record nothing.
package com.google.android.gms.internal.play_billing;

// The log context: a count and a time value.
public final class i1_2 {
    public int count;
    public long time;

    public h1_2 g() {
        i1_2 copy = new i1_2();
        copy.count = count;
        copy.time = time;
        return new h1_2(copy);
    }

    public static void p(i1_2 context, int count) {
        context.count = count;
    }

    public static void r(i1_2 context, long time) {
        context.time = time;
    }
}
