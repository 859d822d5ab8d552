// Stand-in for User Messaging Platform consent (com.google.android.ump): debug settings: b is whether the form is shown as on a test device.
package com.google.android.gms.internal.ads;

public final class y0_2 {
    public final boolean b;
    public final Object source;

    public y0_2(boolean testDevice, Object source) {
        this.b = testDevice;
        this.source = source;
    }
}
