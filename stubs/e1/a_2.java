// Stand-in for Glide (com.bumptech.glide).
package e1;

import android.graphics.Bitmap;

/** BitmapPool: g puts a bitmap back for reuse. */
public interface a_2 {
    void g(Bitmap bitmap);
}
