// Stand-in for AndroidX DrawerLayout (androidx.drawerlayout): DrawerLayout.LayoutParams.
package drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout.LayoutParams, while AndroidX's extends ViewGroup.MarginLayoutParams with its
 * own gravity.
 */
public class DrawerParams extends FrameLayout.LayoutParams {
    public boolean open;
    public boolean isPeeking;

    public DrawerParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerParams(int width, int height) {
        super(width, height);
    }

    public DrawerParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public DrawerParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
