// Stand-in for AndroidX AppCompat (androidx.appcompat): Toolbar, on the platform one.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.toolbar.ExpandedViewPresenter;

public class Toolbar extends android.widget.Toolbar {
    // Holds the menu item expanded into an action view, if any.
    public ExpandedViewPresenter M;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The show-overflow-menu runnable.
    public void v() {
        showOverflowMenu();
    }
}
