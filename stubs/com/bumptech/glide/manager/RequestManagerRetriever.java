// Stand-in for Glide (com.bumptech.glide).
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;

public final class RequestManagerRetriever {
    private final b_2 glide;

    public RequestManagerRetriever(b_2 glide) {
        this.glide = glide;
    }

    /**
     * Makes a new m_2 on every call, unlike Glide, which reuses one per activity or application.
     */
    public m_2 b(Context context) {
        return new m_2(glide, context);
    }
}
