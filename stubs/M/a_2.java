// Stand-in for AndroidX Core (androidx.core): posts a font request failure to its callback.
package M;

import font.FontCallback;

public class a_2 implements Runnable {
    private final Object callback;
    private final int status;

    public a_2(Object callback, int status, int kind) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        if (callback instanceof FontCallback) ((FontCallback) callback).onFontRetrievalFailed(status);
    }
}
