// Stand-in for Glide (com.bumptech.glide).
package com.bumptech.glide.manager;

/** A connectivity-monitor task; with no registered receiver there is nothing to update. */
public final class o implements Runnable {
    public final p_2 a;
    public final int b;

    public o(p_2 monitor, int kind) {
        a = monitor;
        b = kind;
    }

    @Override
    public void run() {
    }
}
