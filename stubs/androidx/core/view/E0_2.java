// Stand-in for AndroidX Core (androidx.core): WindowInsetsCompat, over the platform WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import H.c_2;

public class E0_2 {
    final WindowInsets w;
    // The implementation object; here the insets themselves.
    public final E0_2 a = this;

    public E0_2(WindowInsets insets) {
        this.w = insets;
    }

    public boolean m() {
        return w.isConsumed();
    }

    // getInsets(typeMask)
    public c_2 f(int typeMask) {
        android.graphics.Insets insets = w.getInsets(typeMask);
        return new c_2(insets.left, insets.top, insets.right, insets.bottom);
    }

    // System window inset left, top, right, bottom.
    public int b() {
        return w.getSystemWindowInsetLeft();
    }

    public int d() {
        return w.getSystemWindowInsetTop();
    }

    public int c() {
        return w.getSystemWindowInsetRight();
    }

    public int a() {
        return w.getSystemWindowInsetBottom();
    }

    // replaceSystemWindowInsets
    public E0_2 f(int left, int top, int right, int bottom) {
        return new E0_2(w.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
