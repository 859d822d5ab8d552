/*
 * Draws a thin, non-interactive bar: a grey rounded track across the full width, with a blue fill
 * from the left edge covering the current progress fraction, which is kept within 0 to 1.
 */
package eddy.base.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util2.AppUtils;

public class VideoIndicator extends View {
    public final int backgroundColor;
    public final float barHeight;
    public final Paint paint;
    public final int progressColor;
    public float progress;

    public VideoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = 0xff888888;
        progressColor = 0xff0b84fe;
        setWillNotDraw(false);

        barHeight = AppUtils.dpToPx(6);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        // Centers the bar vertically; for example, a 20 px tall view with a 6 px bar gives a top
        // of 7 and a bottom of 13.
        final float barTop = (height - barHeight) * 0.5f;
        final float barBottom = barTop + barHeight;
        // The corner radius is half the view height, not half the bar height.
        final float radius = height * 0.5f;

        if (backgroundColor != 0) {
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(0, barTop, width, barBottom, radius, radius, paint);
        }

        paint.setColor(progressColor);
        // The fill's right edge is width times progress, so 0.25 on a 200 px view fills 50 px, and
        // 0 draws an empty rectangle.
        canvas.drawRoundRect(0, barTop, width * progress, barBottom, radius, radius, paint);
    }

    public void setProgress(float progress) {
        if (progress < 0.0f) {
            this.progress = 0.0f;
        } else if (progress > 1.0f) {
            this.progress = 1.0f;
        } else {
            this.progress = progress;
        }
        // postInvalidate only schedules a redraw, so progress can be set from a non-UI thread.
        postInvalidate();
    }
}
