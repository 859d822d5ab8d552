/*
 * Turns MediaPlayer info events into UI updates for the player view selected by kind. The audio
 * and video players react to buffering end (702) by matching the controls to playState, where 3
 * means playing and 4 means paused, and they restart message 6 when playing. The video player also
 * shows a buffering indicator on 701. The VideoPlayerView shows its overlay while buffering and
 * hides it on buffering end or on the first rendered frame. Kinds 0 and 1 report every event as
 * handled; the VideoPlayerView branch never does.
 */
package app.player;

import video.download.tube.player.browse.blion.R;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import eddy.base.media.CLAudioPlayer;

// kind 0 serves a CLAudioPlayer, 1 a VideoPlayer, any other a VideoPlayerView
public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {
   public final int kind;
   public final FrameLayout target;

   public PlayerInfoListener(FrameLayout target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onInfo(MediaPlayer player, int what, int extra) {
      FrameLayout layout = this.target;
      // Starts as true for kinds 0 and 1, while the VideoPlayerView branch sets it to false on
      // every path.
      boolean handled = true;
      switch(this.kind) {
      case 0:
         CLAudioPlayer audioPlayer = (CLAudioPlayer)layout;
         int bufferingEnd = 702;
         // Buffering start (701) is not acted on for audio; only the end restores the button.
         if (what == bufferingEnd) {
            int audioState = audioPlayer.playState;
            int playing = 3;
            if (audioState == playing) {
               audioPlayer.controller.playPauseButton.setImageResource(R.mipmap.ic_pause);
               // Message 6 is removed before being sent so that a single copy is queued, even when
               // buffering ends several times.
               audioPlayer.handler.removeMessages(6);
               audioPlayer.handler.sendEmptyMessage(6);
            } else {
               int state = audioPlayer.playState;
               int paused = 4;
               if (state == paused) {
                  audioPlayer.controller.playPauseButton.setImageResource(R.mipmap.ic_play);
               }
            }
         }
         break;
      case 1:
         VideoPlayer videoPlayer = (VideoPlayer)layout;
         int bufferingStart = 701;
         // 701 and 702 work as a pair: start shows the buffering indicator, and end restores play
         // or pause according to playState.
         if (what != bufferingStart) {
            int bufferingDone = 702;
            int videoState;
            if (what == bufferingDone) {
               videoState = videoPlayer.playState;
               int playing = 3;
               if(videoState == playing) {
                  videoPlayer.controller.play();
                  videoPlayer.handler.removeMessages(6);
                  videoPlayer.handler.sendEmptyMessage(6);
               } else {
                  videoState = videoPlayer.playState;
                  int paused = 4;
                  // Any state other than 3 or 4 leaves the controls as they are.
                  if (videoState == paused) {
                     videoPlayer.controller.pause();
                  }
               }
            }
         } else {
            videoPlayer.controller.showBuffering();
         }
         break;
      default:
         VideoPlayerView playerView = (VideoPlayerView)layout;
         int videoNotPlaying = 805;
         // 805 and 804 are ignored outright and fall to the not-handled result.
         if (what != videoNotPlaying && what != 804) {
            int startBuffering = 701;
            int endBuffering;
            if (what == startBuffering) {
               // The overlay doubles as a buffering cover: it is shown at 701 and hidden at 702.
               playerView.overlay.setVisibility(View.VISIBLE);
               handled = false;
            } else {
               endBuffering = 702;
               if (what == endBuffering) {
                  playerView.overlay.setVisibility(View.GONE);
                  handled = false;
               } else {
                  byte renderingStart = 3;
                  if (what == renderingStart) {
                     // Rendering start (3) hides the overlay through setOverlayVisible instead of
                     // setting its visibility directly.
                     playerView.setOverlayVisible(false);
                     handled = false;
                  } else {
                     handled = false;
                  }
               }
            }
         } else {
            handled = false;
         }

         return handled;
      }

      return handled;
   }
}
