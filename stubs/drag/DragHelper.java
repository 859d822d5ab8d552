// Stand-in for AndroidX CustomView (androidx.customview): ViewDragHelper's settling part.
package drag;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

public class DragHelper {
    public static final int STATE_IDLE = 0, STATE_SETTLING = 2;

    // Width of the edge that starts an edge drag, in pixels.
    public int edgeSize;
    public int dragState;
    private final OverScroller scroller;
    private View captured;

    public DragHelper(Context context, int edgeSize) {
        this.scroller = new OverScroller(context);
        this.edgeSize = edgeSize;
    }

    public void setDragState(int state) {
        dragState = state;
    }

    // Starts moving the view to (left, top); continueSettling moves it on.
    public boolean smoothSlideViewTo(View view, int left, int top) {
        captured = view;
        int dx = left - view.getLeft();
        int dy = top - view.getTop();
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(STATE_IDLE);
            return false;
        }
        scroller.startScroll(view.getLeft(), view.getTop(), dx, dy);
        setDragState(STATE_SETTLING);
        return true;
    }

    // One settle step; true while the view is still moving.
    public boolean continueSettling() {
        if (dragState != STATE_SETTLING || captured == null) return false;
        boolean running = scroller.computeScrollOffset();
        captured.offsetLeftAndRight(scroller.getCurrX() - captured.getLeft());
        captured.offsetTopAndBottom(scroller.getCurrY() - captured.getTop());
        if (!running) setDragState(STATE_IDLE);
        return running;
    }
}
