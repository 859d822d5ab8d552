// Stand-in for AndroidX Core (androidx.core): ResourcesCompat.FontCallback.
package font;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);

    // The body posted by callbackSuccessAsync.
    public final void onTypefaceReady(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
