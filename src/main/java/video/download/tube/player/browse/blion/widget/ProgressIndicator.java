/*
 * Draws a rounded progress pill: a full-width track in one fixed color, then a fill in a second
 * fixed color whose width is the progress fraction. setProgress clamps the value to 0..1 and
 * requests a redraw.
 */
package video.download.tube.player.browse.blion.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressIndicator extends View {
    public final int fillColor;
    public final Paint paint;
    public float progress;
    public final int trackColor;

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.trackColor = -7829368;
        this.fillColor = -16022274;
        setWillNotDraw(false);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // A corner radius of half the height makes both ends fully round.
        float corner = height / 2.0f;
        // A track color of 0 would skip drawing the track.
        if (this.trackColor != 0) {
            this.paint.setColor(this.trackColor);
            canvas.drawRoundRect(0.0f, 0.0f, width, height, corner, corner, this.paint);
        }
        this.paint.setColor(this.fillColor);
        // Example: progress 0.25 on a 400 px view fills 0 to 100 px; at 0 the fill has zero width.
        canvas.drawRoundRect(0.0f, 0.0f, this.progress * width, height, corner, corner, this.paint);
    }

    public void setProgress(float progress) {
        if (progress < 0.0f) {
            this.progress = 0.0f;
        } else if (progress > 1.0f) {
            this.progress = 1.0f;
        } else {
            this.progress = progress;
        }
        postInvalidate();
    }
}
