package app.player;

import android.media.AudioManager;

/**
 * Audio focus listener whose callback ignores every focus change.
 */
public final class NoOpAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   @Override
   public final void onAudioFocusChange(int focusChange) {
   }
}
