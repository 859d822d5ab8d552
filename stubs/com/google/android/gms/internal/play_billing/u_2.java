// Stand-in for Google Play Billing (com.android.billingclient): its shaded empty ImmutableList.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;

public final class u_2<E> extends q_2<E> {
    public static final u_2 e = new u_2();

    private u_2() {
        super(Collections.emptyList());
    }
}
