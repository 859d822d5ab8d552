// Stand-in for Glide (com.bumptech.glide).
package com.bumptech.glide.manager;

import com.bumptech.glide.m_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The request managers listening to one lifecycle. */
public final class GlideLifecycle {
    public final Set<m_2> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public void c(m_2 listener) {
        listeners.add(listener);
    }
}
