// Stand-in for Glide (com.bumptech.glide).
package k1;

import android.graphics.Bitmap;

/** Downsampler decode callbacks: t after the bounds are read, j once a bitmap is decoded. */
public interface p_2 {
    void t();

    void j(Bitmap bitmap, e1.a_2 pool);
}
