// Stand-in for Google Play Billing (com.android.billingclient): its shaded ImmutableList.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;
import java.util.Collections;

public class q_2<E> extends o<E> {
    public static final o b = new q_2(Collections.emptyList());

    public q_2(Collection<? extends E> items) {
        super(items);
    }

    // copyOf.
    public static <E> q_2<E> k(Collection<? extends E> items) {
        return new q_2<>(items);
    }
}
