// Stand-in for Glide (com.bumptech.glide).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

import app.imageoptions.ImageOptions;

/**
 * RequestBuilder: loads a file path or a content/file URI on Glide's loading thread (an image
 * through BitmapFactory, anything else as a video frame through MediaMetadataRetriever) and hands
 * the Drawable to the target on the callback executor. A failed load leaves the target as it is.
 */
public final class k_2 extends ImageOptions {
    private static final int MAX_SIDE = 1024;
    private final b_2 glide;
    private final Context context;
    private String model;

    public k_2(b_2 glide, m_2 requestManager, Class<?> resourceClass, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** load */
    public k_2 v(String model) {
        this.model = model;
        return this;
    }

    /** apply */
    public k_2 a(ImageOptions options) {
        cacheStrategy = options.cacheStrategy;
        return this;
    }

    /** into */
    public t1.b_2 u(t1.b_2 target, Object listener, ImageOptions options, Executor callbackExecutor) {
        String source = model;
        glide.loader.execute(() -> {
            Bitmap bitmap = source == null ? null : decode(source);
            if (bitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                callbackExecutor.execute(() -> target.d(drawable, null));
            }
        });
        return target;
    }

    private Bitmap decode(String source) {
        Uri uri = source.startsWith("/") ? null : Uri.parse(source);
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            read(uri, source, o);
            if (o.outWidth > 0) {
                o.inJustDecodeBounds = false;
                while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize == 0 ? 1 : o.inSampleSize) > MAX_SIDE) {
                    o.inSampleSize = o.inSampleSize == 0 ? 2 : o.inSampleSize * 2;
                }
                return read(uri, source, o);
            }
        } catch (Exception ignored) {
            // Not a readable image: try it as a video below.
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri == null || "file".equals(uri.getScheme())) {
                retriever.setDataSource(uri == null ? source : uri.getPath());
            } else {
                retriever.setDataSource(context, uri);
            }
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private Bitmap read(Uri uri, String path, BitmapFactory.Options o) throws Exception {
        if (uri == null) {
            return BitmapFactory.decodeFile(path, o);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }
}
