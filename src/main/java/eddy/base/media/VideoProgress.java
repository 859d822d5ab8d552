/*
 * Implements a seek bar that draws a grey track, a secondary fill, a blue primary fill and a round
 * thumb, all inset on each side by the thumb radius. A touch maps the finger's x position to a
 * primary fraction clamped to 0..1. The listener gets onTap on press and again on release, and
 * onProgressChanged only on release or cancel, so moves only redraw. While a drag is in progress,
 * setMajor ignores outside updates so playback ticks do not pull the thumb away from the finger.
 */
package eddy.base.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.Lq;

import app.player.GestureListener;
import app.util2.AppUtils;

public class VideoProgress extends View {
    public final int barRadius;
    public final Paint paint;
    public final int thumbRadius;
    public final int horizontalPadding;
    public final int majorColor;
    public final int minorColor;
    public final int trackColor;

    public boolean dragging;
    public float majorProgress;
    public float minorProgress;

    public GestureListener eventListener;

    public VideoProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackColor = 0xff888888;
        minorColor = 0xff555555;
        majorColor = 0xff0b84fe;
        setClickable(true);
        setWillNotDraw(false);

        thumbRadius = AppUtils.dpToPx(6);
        // Insetting by the thumb radius keeps the whole circle inside the view when the fraction
        // is 0 or 1.
        horizontalPadding = thumbRadius;
        barRadius = AppUtils.dpToPx(2);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public float getMajor() {
        return majorProgress;
    }

    public float getMinor() {
        return minorProgress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float width = getWidth();
        final float height = getHeight();
        if (trackColor != 0) {
            paint.setColor(trackColor);
            // The track runs from the left inset to the right inset and is two bar radii tall,
            // centered vertically.
            canvas.drawRoundRect(horizontalPadding, height * 0.5f - barRadius,
                    width - horizontalPadding, height * 0.5f + barRadius, barRadius, barRadius, paint);
        }

        paint.setColor(minorColor);
        canvas.drawRoundRect(horizontalPadding, height * 0.5f - barRadius,
                Lq.e(width, horizontalPadding * 2, minorProgress, horizontalPadding), height * 0.5f + barRadius, barRadius, barRadius, paint);

        // The primary fill is drawn after the secondary fill, so it covers it, and the thumb below
        // reuses this blue paint.
        paint.setColor(majorColor);
        canvas.drawRoundRect(horizontalPadding, height * 0.5f - barRadius,
                Lq.e(width, horizontalPadding * 2, majorProgress, horizontalPadding), height * 0.5f + barRadius, barRadius, barRadius, paint);

        // Thumb center example: width 200, inset 12, fraction 0.5 gives (200 - 24) * 0.5 + 12 =
        // 100, the middle of the view.
        canvas.drawCircle((width - horizontalPadding * 2) * majorProgress + horizontalPadding, height * 0.5f, thumbRadius, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Returning false while disabled leaves the touch to other views and leaves the fraction
        // and the drag flag unchanged.
        if (isEnabled() == false) {
            return false;
        }
        final int action = e.getAction();
        final float x = e.getX();
        final float scrollWidth = (getWidth() - horizontalPadding * 2);
        if (action == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                // Stops a scrolling parent from taking over the horizontal drag until the finger
                // lifts.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            dragging = true;
            // Example: x 100, inset 12, usable width 176 gives 88 / 176 = 0.5; a touch left of the
            // inset clamps to 0.
            majorProgress = (x - horizontalPadding) / scrollWidth;
            if (majorProgress < 0.0f) {
                majorProgress = 0.0f;
            } else if (majorProgress > 1.0f) {
                majorProgress = 1.0f;
            }
            if (eventListener != null) {
                eventListener.onTap();
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            dragging = true;
            majorProgress = (x - horizontalPadding) / scrollWidth;
            if (majorProgress < 0.0f) {
                majorProgress = 0.0f;
            } else if (majorProgress > 1.0f) {
                majorProgress = 1.0f;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
            dragging = false;
            majorProgress = (x - horizontalPadding) / scrollWidth;
            if (majorProgress < 0.0f) {
                majorProgress = 0.0f;
            } else if (majorProgress > 1.0f) {
                majorProgress = 1.0f;
            }
            if (eventListener != null) {
                eventListener.onTap();
                // Only this call carries the new value, so a seek happens once, at release, rather
                // than on every move.
                eventListener.onProgressChanged(majorProgress);
            }
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        invalidate();
        return true;
    }

    public void setEventListener(GestureListener listener) {
        eventListener = listener;
    }

    public void setMajor(float progress) {
        // Outside updates are dropped while the finger holds the thumb; they resume after release,
        // when the drag flag is cleared.
        if (dragging) {
            return;
        }
        if (progress < 0.0f) {
            majorProgress = 0.0f;
        } else if (progress > 1.0f) {
            majorProgress = 1.0f;
        } else {
            majorProgress = progress;
        }
        postInvalidate();
    }

    /**
     * Unlike the primary fraction, the secondary one is updated even during a drag.
     */
    public void setMinor(float progress) {
        if (progress < 0.0f) {
            minorProgress = 0.0f;
        } else if (progress > 1.0f) {
            minorProgress = 1.0f;
        } else {
            minorProgress = progress;
        }
        postInvalidate();
    }
}
