// Stand-in for AndroidX Core (androidx.core).
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    final WindowInsets w;
    // The implementation object; here the insets themselves.
    public final WindowInsetsCompat a = this;

    /**
     * Public here; AndroidX keeps this constructor private and builds instances through
     * toWindowInsetsCompat.
     */
    public WindowInsetsCompat(WindowInsets insets) {
        this.w = insets;
    }

    // consumeSystemWindowInsets
    public WindowInsetsCompat c() {
        return new WindowInsetsCompat(w.consumeSystemWindowInsets());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && w.equals(((WindowInsetsCompat) o).w);
    }

    @Override
    public int hashCode() {
        return w.hashCode();
    }
}
