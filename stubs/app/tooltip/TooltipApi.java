// Stand-in for AndroidX AppCompat (androidx.appcompat): TooltipCompat on API 26+.
package app.tooltip;

import android.view.View;

public final class TooltipApi {
    public static void setTooltipText(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
