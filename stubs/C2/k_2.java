// Stand-in for AndroidX Core (androidx.core): posts a retrieved font to its callback.
package C2;

import android.graphics.Typeface;

import font.FontCallback;

public final class k_2 implements Runnable {
    private final Object callback;
    private final Typeface typeface;

    // The kind is the merged-runnable marker (always 13).
    public k_2(Object callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        if (callback instanceof FontCallback) {
            ((FontCallback) callback).onFontRetrieved(typeface);
        }
    }
}
