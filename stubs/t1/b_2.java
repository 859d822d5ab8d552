// Stand-in for Glide (com.bumptech.glide), CustomViewTarget.
package t1;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    /** onResourceReady: called on the request's callback executor with the loaded resource. */
    public abstract void d(Object resource, u1.c_2 transition);

    /** onLoadCleared. */
    public abstract void i(Drawable placeholder);
}
