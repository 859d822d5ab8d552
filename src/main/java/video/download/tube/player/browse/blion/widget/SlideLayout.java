/*
 * A LinearLayout that watches vertical swipes passing through it and slides one child, chosen by a
 * resource id from attributes, up by a fixed distance or back down. dispatchTouchEvent records
 * where the press starts and, on release, turns the vertical travel into a direction for settle.
 * settle starts a Scroller run and posts message 1000 to the handler. Sliding is disabled whenever
 * the distance attribute is 0. Every touch is still passed on to the children, so sliding does not
 * block their own handling.
 */
package video.download.tube.player.browse.blion.widget;

import app.download.MessageHandler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import styles.Styleables;

public class SlideLayout extends LinearLayout {
    public boolean expanded;
    public final MessageHandler handler;
    public int negativeSlop;
    /**
     * 0 means no direction, 1 up and 2 down; it is reset on each press and set on a release that
     * moves beyond the slop.
     */
    public int pendingDirection;
    public final Scroller scroller;
    public boolean slideEnabled;
    public int slideDistance;
    public View slideView;
    public int slideViewId;
    public int touchSlop;
    public final PointF touchStart;
    /**
     * The last direction that was settled. settle ignores a repeat of the same direction, so two
     * upward swipes in a row start only one scroll.
     */
    public int currentState;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchStart = new PointF();
        this.negativeSlop = 0;
        this.touchSlop = 0;
        this.pendingDirection = 0;
        this.currentState = 0;
        this.expanded = false;
        this.handler = new MessageHandler(this);
        setClickable(true);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, Styleables.SlideLayout);
            this.slideEnabled = array.getBoolean(2, false);
            this.slideDistance = array.getDimensionPixelOffset(0, 0);
            this.slideViewId = array.getResourceId(1, -1);
            array.recycle();
        }
        // negativeSlop is the mirrored threshold used for downward swipes.
        int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.negativeSlop = -touchSlop;
        this.touchSlop = touchSlop;
        this.scroller = new Scroller(getContext());
        // With no distance there is nothing to slide, so this overrides the enable attribute.
        if (this.slideDistance == 0) {
            this.slideEnabled = false;
        }
    }

    // Scrolls the slide view up (direction 1) or back down (direction 2).
    public final void settle() {
        // A layout with one child or fewer is left alone.
        if (getChildCount() <= 1) {
            return;
        }
        if (this.pendingDirection == 1 && this.currentState != 1) {
            this.currentState = 1;
            float viewTop = this.slideView.getY();
            float edge = -this.slideDistance;
            // The view scrolls up only when its top is still below -slideDistance, that is, not
            // already slid up.
            if (viewTop > edge) {
                this.scroller.startScroll(0, 0, 0, -this.slideDistance, 800);
                this.expanded = true;
                // Removing any pending 1000 message before sending keeps at most one queued.
                this.handler.removeMessages(1000);
                this.handler.sendEmptyMessage(1000);
            }
        } else if (this.pendingDirection == 2 && this.currentState != 2) {
            this.currentState = 2;
            if (this.slideView.getY() < 0.0f) {
                this.scroller.startScroll(0, -this.slideDistance, 0, this.slideDistance, 800);
                this.expanded = false;
                this.handler.removeMessages(1000);
                this.handler.sendEmptyMessage(1000);
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.slideEnabled) {
            float x = ev.getX();
            float y = ev.getY();
            int action = ev.getAction();
            if (action == 0) {
                this.pendingDirection = 0;
                this.touchStart.x = x;
                this.touchStart.y = y;
            } else if (action == 1) {
                // A positive yDelta means the finger moved up. Example with touchSlop 8: press at
                // y=300 and release at y=250 gives 50 > 8, so the direction is 1 (up); release at
                // y=310 gives -10 < -8, so it is 2 (down); anything in between is ignored.
                float yDelta = this.touchStart.y - y;
                if (yDelta > this.touchSlop) {
                    this.pendingDirection = 1;
                    settle();
                } else if (yDelta < this.negativeSlop) {
                    this.pendingDirection = 2;
                    settle();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // All pending handler messages are cleared so that none arrives after the view has left
        // the window.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first added child with the matching id is kept as the slide view.
        if (this.slideView == null && child.getId() == this.slideViewId) {
            this.slideView = child;
        }
    }

    public void setSlideEnable(boolean enable) {
        this.slideEnabled = enable;
    }
}
