// Stand-in for AndroidX Core (androidx.core): ViewPropertyAnimatorCompat.
package androidx.core.view;

import android.animation.Animator;
import android.view.View;

public final class f0_2 {
    /**
     * Held strongly here; AndroidX keeps a weak reference and skips calls once it is cleared.
     */
    private final View view;

    f0_2(View view) {
        this.view = view;
    }

    // cancel
    public void b() {
        view.animate().cancel();
    }

    // alpha
    public f0_2 a(float value) {
        view.animate().alpha(value);
        return this;
    }

    // setListener
    public f0_2 d(Animator.AnimatorListener listener) {
        view.animate().setListener(listener);
        return this;
    }
}
