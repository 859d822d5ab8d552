// Stand-in for AndroidX AppCompat (androidx.appcompat): AppCompatTextHelper's font part.
package app.textstyle;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextHelper {
    private final TextView view;
    private Typeface typeface;

    public TextHelper(TextView view) {
        this.view = view;
    }

    // Keeps the typeface; true if it changed.
    public boolean applyTypeface(Typeface newTypeface) {
        if (newTypeface == typeface) return false;
        typeface = newTypeface;
        return true;
    }

    // Sets the kept typeface on the view.
    public void recalculate(boolean async) {
        if (typeface != null) view.setTypeface(typeface);
    }
}
