package app.player;

import android.media.MediaPlayer;

/**
 * Buffering listener that discards each buffering percentage the MediaPlayer reports.
 */
public final class NoOpBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
   @Override
   public final void onBufferingUpdate(MediaPlayer player, int percent) {
   }
}
