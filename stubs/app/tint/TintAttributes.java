// Stand-in for AndroidX AppCompat (androidx.appcompat): TintTypedArray.
package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class TintAttributes {
    public final TypedArray attributes;

    private TintAttributes(TypedArray attributes) {
        this.attributes = attributes;
    }

    public static TintAttributes obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new TintAttributes(context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    public ColorStateList getColorList(int index) {
        // Reads straight from the TypedArray; AppCompat first loads the resource through
        // AppCompatResources.
        return attributes.getColorStateList(index);
    }

    public void recycle() {
        attributes.recycle();
    }
}
