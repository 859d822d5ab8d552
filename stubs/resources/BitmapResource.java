// Stand-in for Glide (com.bumptech.glide).
package resources;

import android.graphics.Bitmap;

import fetching.ResourceHolder;
import pool.BitmapPool;

public final class BitmapResource implements ResourceHolder<Bitmap> {
    public final Bitmap bitmap;
    /**
     * Kept but never read here, whereas Glide's recycle() returns the bitmap to this pool.
     */
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
