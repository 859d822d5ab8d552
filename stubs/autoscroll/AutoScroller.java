// Stand-in for AndroidX Core (androidx.core.widget.AutoScrollHelper): ListViewAutoScrollHelper.
package autoscroll;

import listviews.ScrollableView;

public class AutoScroller {
    public final ScrollableView target;
    public final ScrollableView listView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ScrollableView target) {
        this.target = target;
        this.listView = target;
    }

    // Scrolling goes on while the list can still move in the ramp's direction.
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.targetVelocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
