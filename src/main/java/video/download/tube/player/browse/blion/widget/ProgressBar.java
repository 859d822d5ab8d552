/*
 * Draws a thin progress strip straight onto the canvas. setProgress clamps the value to 0..100 and
 * schedules a redraw, and onDraw fills a rectangle proportional to that value. At 100 the strip
 * slides off to the right, redrawing itself frame by frame, and then progress resets to 0 so
 * nothing is drawn.
 */
package video.download.tube.player.browse.blion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import styles.Styleables;

public class ProgressBar extends View {
    public int color;
    public int offset;
    public final Paint paint;
    public int progress;
    public int stripeWidth;

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.progress = 0;
        this.offset = 0;
        setWillNotDraw(false);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, Styleables.ProgressBar);
            array.getColor(0, 0);
            this.color = array.getColor(1, -16730130);
            this.stripeWidth = array.getDimensionPixelOffset(2, 30);
            array.recycle();
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the strip's edges.
        this.paint = new Paint(1);
        this.paint.setColor(this.color);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.progress == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (this.progress < 100) {
            // Example: progress 40 on a 500 px wide view fills 0 to 200 px. The offset is reset so
            // that a later completion starts sliding from the left edge.
            canvas.drawRect(0.0f, 0.0f, this.progress / 100.0f * width, height, this.paint);
            this.offset = 0;
            return;
        }
        // Once complete, the bar slides out to the right step by step, then hides.
        this.offset += this.stripeWidth;
        // With stripeWidth 30 and width 300, each frame moves the left edge by 30 (30, 60, …)
        // until it reaches 300; progress then becomes 0 and no further redraw is requested.
        if (this.offset >= width) {
            this.progress = 0;
        } else {
            canvas.drawRect(this.offset, 0.0f, width, height, this.paint);
            invalidate();
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progress < 0) {
            this.progress = 0;
        } else if (progress > 100) {
            this.progress = 100;
        }
        // postInvalidate is used so that progress can be set from any thread.
        postInvalidate();
    }
}
