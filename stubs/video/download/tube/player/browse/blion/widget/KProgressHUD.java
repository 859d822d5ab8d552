// Stand-in for KProgressHUD (com.kaopiz.kprogresshud).
package video.download.tube.player.browse.blion.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

public final class KProgressHUD {
    /** A spinner image turned by rotateDegrees; it is redrawn every frameTime ms while shown. */
    public static class SpinView extends ImageView {
        public float rotateDegrees;
        public int frameTime = 1000 / 12;
        public boolean needToUpdateView;

        public SpinView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.rotate(rotateDegrees, getWidth() / 2f, getHeight() / 2f);
            super.onDraw(canvas);
        }
    }
}
