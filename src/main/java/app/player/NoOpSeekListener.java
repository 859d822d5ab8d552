package app.player;

import android.media.MediaPlayer;

/**
 * Seek-complete listener that does nothing when a seek finishes.
 */
public final class NoOpSeekListener implements MediaPlayer.OnSeekCompleteListener {
   @Override
   public final void onSeekComplete(MediaPlayer player) {
   }
}
