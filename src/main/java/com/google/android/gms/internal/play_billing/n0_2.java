package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.imagecache.CacheStrategy;
import app.imageoptions.ImageOptions;
import app.imageutil.ImageLoadSupport;
import eddy.base.common.ImageViewTarget;

/** The app's image loading: thumbnails of files through Glide, drawables by id. */
public final class n0_2 {
    /** Options shared by every thumbnail load, made on first use. */
    public static ImageOptions b;

    /** Loads the image (for a video, a frame of it) of the file at path into the view. */
    public static void a(Context context, String path, ImageView view) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (b == null) {
            b = new ImageOptions().withCacheStrategy(CacheStrategy.STANDARD);
        }
        com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.a(context).e.b(context);
        com.bumptech.glide.k_2 request = new com.bumptech.glide.k_2(requestManager.a, requestManager, Drawable.class, requestManager.b).v(path).a(b);
        request.u(new ImageViewTarget(view), null, request, ImageLoadSupport.mainExecutor);
    }

    public static Drawable k(Context context, int id) {
        return context.getDrawable(id);
    }
}
