// Stand-in for Google Play Billing (com.android.billingclient): its logging protos, which record nothing.
package com.google.android.gms.internal.play_billing;

// A message builder: b is the message being built.
public class p0_2 {
    public Object b;

    public p0_2(Object message) {
        this.b = message;
    }

    // copyOnWrite: each builder already owns its own copy.
    public void c() {
    }

    public Object a() {
        return b;
    }
}
