/*
 * After a seek finishes, brings the controls back in line with the view's playState. State 3 shows
 * the playing controls and restarts message 6, state 4 shows the paused controls, and any other
 * state changes nothing. Kind 0 sets a CLAudioPlayer's play/pause icon directly, and every other
 * kind drives a VideoPlayer's controller.
 */
package app.player;

import video.download.tube.player.browse.blion.R;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import eddy.base.media.CLAudioPlayer;

// kind 0 serves a CLAudioPlayer, any other kind a VideoPlayer
public final class PlayerSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
   public final int kind;
   public final FrameLayout target;

   public PlayerSeekCompleteListener(FrameLayout target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onSeekComplete(MediaPlayer player) {
      FrameLayout layout = this.target;
      switch(this.kind) {
      case 0:
         CLAudioPlayer audioPlayer = (CLAudioPlayer)layout;
         int audioState = audioPlayer.playState;
         int playing = 3;
         if (audioState == playing) {
            audioPlayer.controller.playPauseButton.setImageResource(R.mipmap.ic_pause);
            // Removing first keeps only one message 6 queued after repeated seeks.
            audioPlayer.handler.removeMessages(6);
            audioPlayer.handler.sendEmptyMessage(6);
         } else {
            int state = audioPlayer.playState;
            int paused = 4;
            if (state == paused) {
               audioPlayer.controller.playPauseButton.setImageResource(R.mipmap.ic_play);
            }
         }
         break;
      default:
         // A seek started by PlayerPreparedListener on a video lands here after it showed the
         // buffering indicator.
         VideoPlayer videoPlayer = (VideoPlayer)layout;
         int videoState = videoPlayer.playState;
         int videoPlaying = 3;
         if (videoState == videoPlaying) {
            videoPlayer.controller.play();
            videoPlayer.handler.removeMessages(6);
            videoPlayer.handler.sendEmptyMessage(6);
         } else {
            int state = videoPlayer.playState;
            int videoPaused = 4;
            if (state == videoPaused) {
               videoPlayer.controller.pause();
            }
         }
      }

   }
}
