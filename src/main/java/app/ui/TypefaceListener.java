/*
 * Callback handed a Typeface through its single applyTypeface method.
 */
package app.ui;

import android.graphics.Typeface;

public interface TypefaceListener {
    void applyTypeface(Typeface typeface);
}
