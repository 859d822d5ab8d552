// Stand-in for AndroidX Core (androidx.core): NestedScrollView, on the platform ScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    // The fling scroller; j(velocity) flings.
    public final OverScroller d;

    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is a separate scroller that the platform fling below never drives, so it stays
        // idle.
        d = new OverScroller(context);
    }

    public void j(int velocityY) {
        fling(velocityY);
    }

    public float getVerticalScrollFactorCompat() {
        return ViewConfiguration.get(getContext()).getScaledVerticalScrollFactor();
    }
}
