// Stand-in for AndroidX AppCompat (androidx.appcompat), TintInfo.
package app.http;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A tint to apply to a drawable: colour list and mode, each with a "set" flag. */
public final class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
}
