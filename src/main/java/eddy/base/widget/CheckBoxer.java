/*
 * Draws a sliding on/off switch: a pill-shaped track colored by the checked state and a round knob
 * whose position follows a 0..1 progress value. A tap that lifts without passing the slop
 * threshold flips the state through setCheck. setCheck animates from the current progress over 200
 * ms with a ValueAnimator whose update listener was built with this view, or, before layout when
 * the width is still 0, jumps straight to the end value. Touches are ignored while allowTouch is
 * false, and the animation is cancelled when the view detaches.
 */
package eddy.base.widget;

import checkbox.CheckAnimatorEvent;
import checkbox.CheckListener;
import checkbox.CheckUpdateEvent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util2.AppUtils;

public class CheckBoxer extends View {
    public final Paint paint;
    public final RectF trackRect;
    public final ValueAnimator animator;
    /**
     * The slop is 22 dp, so the finger must travel more than the switch's default height before a
     * touch stops counting as a tap.
     */
    public final float touchSlop;
    public final int padding;
    /**
     * The default size of 38 by 22 dp is used as the minimum measured size in onMeasure.
     */
    public final int viewHeight;
    public final int viewWidth;
    /**
     * 0 puts the knob at the left end and 1 at the right end; values in between are animation
     * frames.
     */
    public float progress;
    public float touchDownX;
    public float touchDownY;

    public boolean allowTouch = true;
    public boolean checked = false;
    public int offBgColor = 0xff888888;
    public int onBgColor = 0xff00b7ee;
    public int pointColor = 0xfffafafa;
    public boolean pressed = false;
    public boolean moved;

    public CheckBoxer(Context context, AttributeSet attrs) {
        super(context, attrs);

        CheckAnimatorEvent animatorEvent = new CheckAnimatorEvent();
        CheckUpdateEvent updateEvent = new CheckUpdateEvent(0, this);

        viewWidth = AppUtils.dpToPx(38);
        viewHeight = AppUtils.dpToPx(22);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        padding = AppUtils.dpToPx(2);
        touchSlop = AppUtils.dpToPx(22);
        trackRect = new RectF();
        animator = new ValueAnimator();
        animator.setDuration(200);
        animator.addListener(animatorEvent);
        animator.addUpdateListener(updateEvent);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // These locals shadow the default-size fields and hold the content area inside the
        // padding.
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        canvas.save();

        canvas.translate(getPaddingLeft(), getPaddingTop());

        // Knob radius example: content height 22 px and inner padding 2 px give (22 - 4) / 2 = 9,
        // so the knob center is at y 11.
        final float radius = (viewHeight - (padding << 1)) * 0.5f;
        final float cy = padding + radius;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(checked ? onBgColor : offBgColor);
        trackRect.set(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(trackRect, viewHeight * 0.5f, viewHeight * 0.5f, paint);

        // Continuing that example with width 38: travel is 38 - 4 - 18 = 16, so the knob center
        // moves from x 11 at progress 0 to x 27 at progress 1.
        final float cx = padding + radius + (viewWidth - (padding << 1) - (radius * 2.0f)) * progress;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pointColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // Restoring removes the padding translation, so later drawing on this canvas is not
        // shifted.
        canvas.restore();
    }

    public boolean getCheck() {
        return checked;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST and UNSPECIFIED both fall back to the default size, even when the allowed
        // maximum is larger.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            width = viewWidth;
        }

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = viewHeight;
        }

        // Even an exact size is raised to the default, so an exact 30 dp width is measured as 38
        // dp.
        if (width < viewWidth) {
            width = viewWidth;
        }
        if (height < viewHeight) {
            height = viewHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        if (allowTouch == false) {
            return false;
        }
        final int action = e.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = true;
            touchDownX = e.getX();
            touchDownY = e.getY();
            moved = false;
            invalidate();
            // Accepting the press is what lets this view receive the later move and up events.
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Once the slop is exceeded, moved stays set until the next press, so moving back to
            // the start point does not restore the tap.
            if (moved == false) {
                final float dx = Math.abs(e.getX() - touchDownX);
                final float dy = Math.abs(e.getY() - touchDownY);
                if (dx > touchSlop || dy > touchSlop) {
                    moved = true;
                }
            }
            return true;
        }
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            invalidate();
            if (moved == false && pressed) {
                pressed = false;
                // A tap, lifted without moving, flips the switch; a cancelled touch does not.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    setCheck(!checked);
                }
            }
		}
        return true;
    }

    public void setAllowTouch(boolean allow) {
        allowTouch = allow;
    }

    public void setCheck(boolean check) {
        // A width of 0 means the view has not been laid out yet, so the state is applied without
        // animation; this path also runs when the value does not change.
        if (getWidth() == 0) {
            checked = check;
            progress = checked ? 1.0f : 0;
            postInvalidate();
            return;
        }

        // Asking for the current state while laid out does nothing.
        if (checked != check) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            checked = check;
            if (checked) {
                // Starting from the current progress lets a reversal mid-animation continue from
                // where the knob is instead of jumping to an end.
                animator.setFloatValues(progress, 1.0f);
            } else {
                animator.setFloatValues(progress, 0.0f);
            }
            animator.start();
        }
    }

    public void setListener(CheckListener listener) {

    }

    public void setOffBgColor(int color) {
        offBgColor = color;
        // Each color setter only schedules a redraw, so it can be called from a non-UI thread.
        postInvalidate();
    }

    public void setOnBgColor(int color) {
        onBgColor = color;
        postInvalidate();
    }

    public void setPointColor(int color) {
        pointColor = color;
        postInvalidate();
    }
}
