// Stand-in for Google Play Billing (com.android.billingclient): its shaded immutable collection.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class o<E> extends AbstractList<E> {
    private final List<E> items;

    public o(Collection<? extends E> items) {
        // Null elements are kept in this stub, unlike Guava's ImmutableList, which rejects them.
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
