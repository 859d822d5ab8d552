// Stand-in for Glide (com.bumptech.glide).
package com.bumptech.glide.manager;

import java.util.ArrayDeque;

/** A queue of listeners: e adds one, a takes the oldest (null when empty). */
public final class q_2 {
    private final ArrayDeque<Object> queue = new ArrayDeque<>();

    public synchronized void e(Object listener) {
        queue.add(listener);
    }

    public synchronized Object a() {
        return queue.poll();
    }
}
