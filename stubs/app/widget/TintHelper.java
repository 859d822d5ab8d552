// Stand-in for AndroidX AppCompat (androidx.appcompat): ResourceManagerInternal.tintDrawable.
package app.widget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import app.http.TintInfo;

public final class TintHelper {
    // A color filter for the tint's color in the given state, or none without a tint.
    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (!tint.hasTintList && !tint.hasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList list = tint.hasTintList ? tint.tintList : null;
        PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
        drawable.setColorFilter(list == null || mode == null ? null
                : new PorterDuffColorFilter(list.getColorForState(state, Color.TRANSPARENT), mode));
    }
}
