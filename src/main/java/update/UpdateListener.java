package update;

import android.animation.ValueAnimator;

import video.download.tube.player.browse.blion.widget.BottomBar;

/**
 * Bottom-bar tab animation (kind 1): grows the menu tab's weight and cross-fades its icon with
 * the center group.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomBar bar;

    public UpdateListener(int kind, BottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float weight = (Float) animation.getAnimatedValue();
        bar.weightParams.weight = weight;
        bar.homeTab.setLayoutParams(bar.weightParams);
        float expanded = (weight - bar.weight) / (bar.expandedWeight - bar.weight);
        bar.homeIcon.setAlpha(expanded);
        bar.centerButton.setAlpha(1f - expanded);
    }
}
