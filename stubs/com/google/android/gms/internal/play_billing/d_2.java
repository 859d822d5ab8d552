// Stand-in for Google Play Billing (com.android.billingclient): a shared constant of its binder classes.
package com.google.android.gms.internal.play_billing;

public final class d_2 {
    public static final int a = 0;
}
