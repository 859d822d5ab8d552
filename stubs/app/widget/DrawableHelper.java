// Stand-in for AndroidX AppCompat (androidx.appcompat): DrawableUtils.
package app.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableHelper {
    // fixDrawable: only API 21 vector drawables needed fixing, none here.
    public static void prepare(Drawable drawable) {
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return defaultMode;
        }
    }
}
