/*
 * Keeps the bottom bar's center button visible while an animation runs, and afterwards hides it
 * only if the animation left it fully transparent.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import video.download.tube.player.browse.blion.widget.BottomBar;

/**
 * Bottom-bar tab animation (kind 2): the faded-out center group stops taking taps at the end.
 */
public final class AnimListener extends AnimatorListenerAdapter {
    public final BottomBar bar;

    public AnimListener(int kind, BottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Made visible first, so a fade-in that starts from a hidden button is drawn from its
        // first frame.
        bar.centerButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only an alpha of exactly 0 hides the button; a fade that stops partway, say at 0.4,
        // leaves it visible.
        bar.centerButton.setVisibility(bar.centerButton.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
    }
}
