// Stand-in for AndroidX AppCompat (androidx.appcompat): AppCompatImageView's styleable.
package app.attrs;

public final class WidgetStyleables {
    // src, srcCompat (the platform src here), tint, tintMode; in attribute id order.
    public static final int[] imageView = {android.R.attr.src, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode};
}
