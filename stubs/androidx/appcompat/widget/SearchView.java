// Stand-in for AndroidX AppCompat (androidx.appcompat): SearchView, on the platform one.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        // The soft keyboard is still to be shown.
        public boolean f;

        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
