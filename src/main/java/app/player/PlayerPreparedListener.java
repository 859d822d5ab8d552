/*
 * Starts playback once a MediaPlayer finishes preparing. The audio and video players store the
 * reported duration, show it on the controls and start playing at once. With a saved position
 * above zero they seek there without setting playState, and PlayerSeekCompleteListener later
 * updates the controls from whatever state is current. Otherwise they set playState to 3 and
 * restart message 6 right away. A VideoPlayerView simply starts its MediaPlayer.
 */
package app.player;

import video.download.tube.player.browse.blion.R;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import eddy.base.media.CLAudioPlayer;

// kind 0 serves a CLAudioPlayer, 1 a VideoPlayer, any other a VideoPlayerView
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
   public final int kind;
   public final FrameLayout target;

   public PlayerPreparedListener(FrameLayout target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      FrameLayout layout = this.target;
      switch(this.kind) {
      case 0:
         CLAudioPlayer audioPlayer = (CLAudioPlayer)layout;
         long audioDuration = player.getDuration();
         audioPlayer.duration = audioDuration;
         audioPlayer.controller.setDuration(audioDuration);
         audioPlayer.mediaPlayer.start();
         long startPosition = audioPlayer.startPosition;
         // Zero or a negative position means play from the beginning; 15000, for example, seeks to
         // 15 seconds in.
         if (startPosition <= 0L) {
            audioPlayer.playState = 3;
            audioPlayer.controller.playPauseButton.setImageResource(R.mipmap.ic_pause);
            audioPlayer.handler.removeMessages(6);
            audioPlayer.handler.sendEmptyMessage(6);
         } else {
            MediaPlayer audioMediaPlayer = audioPlayer.mediaPlayer;
            // The cast to int truncates positions beyond the int range.
            audioMediaPlayer.seekTo((int)startPosition);
         }
         break;
      case 1:
         VideoPlayer videoPlayer = (VideoPlayer)layout;
         long videoDuration = player.getDuration();
         videoPlayer.duration = videoDuration;
         videoPlayer.controller.setDuration(videoDuration);
         videoPlayer.mediaPlayer.start();
         long seekPosition = videoPlayer.seekPosition;
         if (seekPosition <= 0L) {
            videoPlayer.playState = 3;
            videoPlayer.controller.play();
            videoPlayer.handler.removeMessages(6);
            videoPlayer.handler.sendEmptyMessage(6);
         } else {
            // The buffering indicator covers the seek until the seek-complete listener switches
            // the controls to play or pause, which happens when playState is 3 or 4.
            videoPlayer.controller.showBuffering();
            MediaPlayer videoMediaPlayer = videoPlayer.mediaPlayer;
            videoMediaPlayer.seekTo((int)seekPosition);
         }
         break;
      default:
         VideoPlayerView playerView = (VideoPlayerView)layout;
         // No duration, seek or state bookkeeping is done for this kind.
         playerView.mediaPlayer.start();
      }

   }
}
