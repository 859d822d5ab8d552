// Stand-in for Glide (com.bumptech.glide).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Glide: the one instance, its request-manager source and the loading thread. */
public final class b_2 {
    private static b_2 instance;

    public final RequestManagerRetriever e;
    /** One loading thread, so loads into the same view finish in the order they were started. */
    final ExecutorService loader = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "glide-loader");
        t.setDaemon(true);
        return t;
    });

    private b_2(Context context) {
        e = new RequestManagerRetriever(this);
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }
}
