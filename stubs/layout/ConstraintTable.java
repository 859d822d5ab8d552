// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout): ConstraintSet.
package layout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class ConstraintTable {
    public final HashMap<Integer, ConstraintEntry> entries = new HashMap<>();

    // A constraint from its tag: the view id and, in its layout part, the tag's attributes.
    public static ConstraintEntry readConstraint(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.viewId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1);
        entry.layout.load(context, attrs);
        return entry;
    }
}
