// Stand-in for Glide (com.bumptech.glide).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.GlideLifecycle;

/** RequestManager: the Glide instance and the context loads are made for. */
public final class m_2 {
    public final b_2 a;
    public final Context b;
    public final GlideLifecycle c = new GlideLifecycle();

    public m_2(b_2 glide, Context context) {
        a = glide;
        b = context;
    }
}
