// Stand-in for AndroidX AppCompat (androidx.appcompat): AppCompatTextHelper's async font target.
package font;

import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceHolder {
    private final TextView view;
    private Typeface typeface;

    public TypefaceHolder(TextView view) {
        this.view = view;
    }

    // Stores the typeface; true if it changed.
    public boolean updateTypeface(Typeface newTypeface) {
        if (newTypeface == typeface) return false;
        typeface = newTypeface;
        return true;
    }

    // Applies the stored typeface to the view.
    public void updateState(boolean async) {
        if (typeface != null) view.setTypeface(typeface);
    }
}
