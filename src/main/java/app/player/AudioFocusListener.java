/*
 * Reacts to audio focus changes for a player view. Only a permanent focus loss does anything: it
 * queues message 2 on the player's handler, casting the held view according to kind.
 */
package app.player;

import android.media.AudioManager;
import android.widget.FrameLayout;

import eddy.base.media.CLAudioPlayer;

// kind 0 serves a CLAudioPlayer, any other kind a VideoPlayer
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public final int kind;
   public final FrameLayout target;

   public AudioFocusListener(FrameLayout target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      FrameLayout layout = this.target;
      switch(this.kind) {
      case 0:
         // Transient losses and focus gains are ignored.
         if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            CLAudioPlayer audioPlayer = (CLAudioPlayer)layout;
            // Removing any pending message 2 before sending it keeps at most one copy queued, even
            // if losses arrive back to back.
            audioPlayer.handler.removeMessages(2);
            audioPlayer.handler.sendEmptyMessage(2);
         }
         break;
      default:
         if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // The cast throws ClassCastException if target is not a VideoPlayer.
            VideoPlayer videoPlayer = (VideoPlayer)layout;
            videoPlayer.handler.removeMessages(2);
            videoPlayer.handler.sendEmptyMessage(2);
         }
      }

   }
}
