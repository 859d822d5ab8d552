// Stand-in for AndroidX AppCompat (androidx.appcompat): AppCompatTextView.
package compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain TextView, without AppCompat's tinting or compat features.
 */
public class CompatTextView extends TextView {
    public CompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
