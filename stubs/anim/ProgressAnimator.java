// Stand-in for KProgressHUD (com.kaopiz.kprogresshud).
package anim;

import android.animation.ValueAnimator;

/** Fades a progress view; animationState 1 = fading in, 2 = shown, 3 = fading out. */
public final class ProgressAnimator {
    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int animationState;
}
