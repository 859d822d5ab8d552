// Stand-in for AndroidX DrawerLayout (androidx.drawerlayout).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import drawer.DrawerParams;

// The first child is the content; children with layout_gravity start/end (left/right) are drawers,
// hidden while closed and shown at their edge over a dimmed content while open. A touch outside an
// open drawer closes it; a drag that starts at a side's edge and moves inward opens that side's drawer.
public class DrawerLayout extends FrameLayout {
    // The children were sent a cancel when a drawer first peeked.
    public boolean r;
    // The closed drawer whose edge the current touch started at, and where it started.
    private View edgeDrawer;
    private float downX, downY;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // isDrawerOpen
    public static boolean j(View drawer) {
        return drawer != null && drawer.getLayoutParams() instanceof DrawerParams && ((DrawerParams) drawer.getLayoutParams()).open;
    }

    public void openDrawer(View drawer) {
        setOpen(drawer, true);
    }

    public void openDrawer(int gravity) {
        View drawer = d(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        setOpen(drawer, true);
    }

    // closeDrawer
    public void b(View drawer) {
        setOpen(drawer, false);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) setOpen(getChildAt(i), false);
        }
    }

    // findDrawerWithGravity (Gravity.LEFT or Gravity.RIGHT, start/end resolved)
    public View d(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i)) && sideOf(getChildAt(i)) == side) return getChildAt(i);
        }
        return null;
    }

    // getDrawerLockMode: drawers are never locked here.
    public int f(View drawer) {
        return 0;
    }

    private int sideOf(View child) {
        return Gravity.getAbsoluteGravity(((DrawerParams) child.getLayoutParams()).gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        if (!(child.getLayoutParams() instanceof DrawerParams)) return false;
        int side = sideOf(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    private void setOpen(View drawer, boolean open) {
        DrawerParams params = (DrawerParams) drawer.getLayoutParams();
        params.open = open;
        params.isPeeking = false;
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (open) drawer.bringToFront();
        invalidate();
    }

    private boolean anyOpen() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i)) && j(getChildAt(i))) return true;
        }
        return false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child) && !j(child)) child.setVisibility(GONE);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (!isDrawer(child) && anyOpen()) canvas.drawColor(0x99000000);
        return result;
    }

    // Follows a touch from a side's edge; true once it has moved inward past the touch slop and
    // opened that side's drawer.
    private boolean trackEdge(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                edgeDrawer = null;
                float edge = 20 * getResources().getDisplayMetrics().density;
                View drawer = anyOpen() ? null : ev.getX() < edge ? d(Gravity.LEFT)
                        : ev.getX() >= getWidth() - edge ? d(Gravity.RIGHT) : null;
                if (drawer != null && f(drawer) == 0) {
                    edgeDrawer = drawer;
                    downX = ev.getX();
                    downY = ev.getY();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (edgeDrawer == null) return false;
                float inward = sideOf(edgeDrawer) == Gravity.LEFT ? ev.getX() - downX : downX - ev.getX();
                if (inward <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || inward <= Math.abs(ev.getY() - downY)) return false;
                setOpen(edgeDrawer, true);
                edgeDrawer = null;
                return true;
            default:
                edgeDrawer = null;
                return false;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // A child cannot keep an edge drag from this layout.
        if (edgeDrawer == null) super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackEdge(ev);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (trackEdge(ev)) return true;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && anyOpen()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && j(child) && ev.getX() >= child.getLeft() && ev.getX() < child.getRight()
                        && ev.getY() >= child.getTop() && ev.getY() < child.getBottom()) {
                    return super.onInterceptTouchEvent(ev);
                }
            }
            closeDrawers();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DrawerParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new DrawerParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new DrawerParams((MarginLayoutParams) p) : new DrawerParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof DrawerParams;
    }
}
