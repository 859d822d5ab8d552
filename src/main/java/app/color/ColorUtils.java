/*
 * Resolves a color resource id to its color value through the Context.
 */
package app.color;

import android.content.Context;

public final class ColorUtils {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
