// Stand-in for AndroidX Core (androidx.core.content.res): the GradientColor styleables.
package app.styles;

public final class GradientStyleables {
    public static final int[] gradient = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
            android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] gradientItem = {android.R.attr.color, android.R.attr.offset};
}
