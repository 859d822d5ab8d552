// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout): ConstraintSet.Constraint.
package layout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class ConstraintEntry {
    // One block of a constraint: the raw attributes of its tag.
    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();

        public void load(Context context, AttributeSet attrs) {
            // Stores each raw attribute string by name, while ConstraintSet parses styled values
            // into typed fields.
            for (int i = 0; i < attrs.getAttributeCount(); i++) values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
        }
    }

    public static class Layout extends Part {
        public boolean isGuideline;
        // 1 barrier
        public int helperType;
    }

    public int viewId = -1;
    public final Layout layout = new Layout();
    public final Part propertySet = new Part();
    public final Part transform = new Part();
    public final Part motion = new Part();
    public final HashMap<String, String> customAttributes = new HashMap<>();
}
