package checkbox;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the switch animation; the thumb position is driven by CheckUpdateEvent alone.
 */
public final class CheckAnimatorEvent extends AnimatorListenerAdapter {
}
