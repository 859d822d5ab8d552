/*
 * Records the MediaPlayer's latest buffering percentage on the player view selected by kind,
 * overwriting the previous value.
 */
package app.player;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import eddy.base.media.CLAudioPlayer;

// kind 0 serves a CLAudioPlayer, any other kind a VideoPlayer
public final class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
   public final int kind;
   public final FrameLayout target;

   public PlayerBufferingListener(FrameLayout target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onBufferingUpdate(MediaPlayer player, int percent) {
      FrameLayout layout = this.target;
      switch(this.kind) {
      case 0:
         ((CLAudioPlayer)layout).bufferPercent = percent;
         break;
      default:
         ((VideoPlayer)layout).bufferPercent = percent;
      }

   }
}
