// Stand-in for AndroidX DrawerLayout (androidx.drawerlayout): DrawerLayout.ViewDragCallback.
package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import drag.DragHelper;

/**
 * Keeps three fields only, unlike AndroidX's, which extends ViewDragHelper.Callback.
 */
public class DrawerDragCallback {
    public final DrawerLayout drawerLayout;
    public final DragHelper dragHelper;
    // Gravity.LEFT (3) or Gravity.RIGHT (5).
    public final int gravity;

    public DrawerDragCallback(DrawerLayout drawerLayout, DragHelper dragHelper, int gravity) {
        this.drawerLayout = drawerLayout;
        this.dragHelper = dragHelper;
        this.gravity = gravity;
    }
}
