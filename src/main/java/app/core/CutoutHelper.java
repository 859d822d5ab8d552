package app.core;

import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.WindowManager;

import java.util.List;

// Display-cutout calls that exist only from API 28; callers check the level first.
public final class CutoutHelper {
    private CutoutHelper() {
    }

    // Lets a full-screen window draw into the cutout area on the short edges.
    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static List<Rect> checkCutout(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }
}
