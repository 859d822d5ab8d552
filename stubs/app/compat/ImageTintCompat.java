// Stand-in for AndroidX Core (androidx.core): ImageViewCompat.
package app.compat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ImageTintCompat {
    /**
     * Skips the API 21 drawable refresh that ImageViewCompat does.
     */
    public static void setTintList(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }

    public static void setTintMode(ImageView view, PorterDuff.Mode mode) {
        view.setImageTintMode(mode);
    }
}
