// Stand-in for AndroidX Core (androidx.core provider fonts): a typeface-ready callback.
package app.fontload;

import android.graphics.Typeface;

public interface TypefaceListener {
    void onTypefaceChanged(Typeface typeface);
}
