// Stand-in for Glide (com.bumptech.glide).
package com.bumptech.glide.manager;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Connectivity monitor; g runs its checks off the main thread. */
public final class p_2 {
    public static final Executor g = AsyncTask.SERIAL_EXECUTOR;
}
