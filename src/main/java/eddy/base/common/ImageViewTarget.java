/*
 * Target that puts each resource passed to d, cast to Drawable, into the wrapped ImageView; the
 * transition and the drawable given to i are ignored.
 */
package eddy.base.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget extends t1.b_2 {
    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void d(Object resource, u1.c_2 transition) {
        Drawable drawable = (Drawable) resource;
        this.imageView.setImageDrawable(drawable);
    }

    public final void i(Drawable placeholder) {
    }
}
