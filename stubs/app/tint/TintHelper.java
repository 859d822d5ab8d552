// Stand-in for AndroidX Core (androidx.core): DrawableCompat.setTint.
package app.tint;

import android.graphics.drawable.Drawable;

public final class TintHelper {
    public static void applyTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
