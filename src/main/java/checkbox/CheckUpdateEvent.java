/*
 * Copies each animation frame's value into the switch's progress and redraws, so the thumb follows
 * the animator.
 */
package checkbox;

import android.animation.ValueAnimator;

import eddy.base.widget.CheckBoxer;

/**
 * Moves the switch thumb with the animation (kind 0).
 */
public final class CheckUpdateEvent implements ValueAnimator.AnimatorUpdateListener {
    public final CheckBoxer view;

    public CheckUpdateEvent(int kind, CheckBoxer view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast fails.
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
