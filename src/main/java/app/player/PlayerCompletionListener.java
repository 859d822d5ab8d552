/*
 * When playback finishes, stops and releases the view's MediaPlayer, clears the reference, sets
 * playState to 1 and resets the controls. kind selects a CLAudioPlayer or a VideoPlayer, and any
 * other kind does nothing.
 */
package app.player;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import eddy.base.media.CLAudioPlayer;

// kind 0 serves a CLAudioPlayer, 1 a VideoPlayer, any other a VideoPlayerView
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
   public final int kind;
   public final FrameLayout target;

   public PlayerCompletionListener(FrameLayout target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      FrameLayout layout = this.target;
      switch(this.kind) {
      case 0:
         CLAudioPlayer audioPlayer = (CLAudioPlayer)layout;
         MediaPlayer audioMediaPlayer = audioPlayer.mediaPlayer;
         // The null check lets a completion that follows an error-listener release pass without
         // touching a released player, and nulling the field keeps later callbacks from using it.
         if (audioMediaPlayer != null) {
            audioMediaPlayer.stop();
            audioMediaPlayer.release();
            audioPlayer.mediaPlayer = null;
         }

         // State 1 is the same value the error listener sets after release, and in that state the
         // surface listener stores a new surface without attaching it.
         audioPlayer.playState = 1;
         audioPlayer.controller.reset();
         break;
      case 1:
         VideoPlayer videoPlayer = (VideoPlayer)layout;
         MediaPlayer videoMediaPlayer = videoPlayer.mediaPlayer;
         if (videoMediaPlayer != null) {
            videoMediaPlayer.stop();
            videoMediaPlayer.release();
            videoPlayer.mediaPlayer = null;
         }

         videoPlayer.playState = 1;
         // Video controls are stopped, while the audio branch resets its controls instead.
         videoPlayer.controller.stop();
         break;
      default:
      }

   }
}
