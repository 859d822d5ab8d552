// Stand-in for AndroidX Core (androidx.core.content.res): TypedArrayUtils.obtainAttributes.
package app.resutil;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class AttributeReader {
    public static TypedArray obtain(Resources res, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        return theme == null ? res.obtainAttributes(attrs, styleable) : theme.obtainStyledAttributes(attrs, styleable, 0, 0);
    }
}
