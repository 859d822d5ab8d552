/*
 * Handles MediaPlayer errors by releasing the failed player and returning true in every branch.
 * For the audio and video players it stops, releases and clears the MediaPlayer, sets playState to
 * 1, and resets or stops the controls. For a VideoPlayerView it releases the player and then,
 * through the view's callback, either reopens the live player's playlist or closes that screen.
 */
package app.player;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import eddy.base.media.CLAudioPlayer;

import app.downloadengine.HlsDownloadTask;
import app.main.handlers.AcyPlayerCallback;
import video.download.tube.player.browse.blion.primary.AcyLivePlayer;

// kind 0 serves a CLAudioPlayer, 1 a VideoPlayer, any other a VideoPlayerView
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
   public final int kind;
   public final FrameLayout target;

   public PlayerErrorListener(FrameLayout target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      FrameLayout layout = this.target;
      boolean handled;
      switch(this.kind) {
      case 0:
         CLAudioPlayer audioPlayer = (CLAudioPlayer)layout;
         MediaPlayer audioMediaPlayer = audioPlayer.mediaPlayer;
         // The player is released only if present, so an error arriving after completion has
         // already cleared the field does nothing here.
         if (audioMediaPlayer != null) {
            audioMediaPlayer.stop();
            audioMediaPlayer.release();
            audioPlayer.mediaPlayer = null;
         }

         audioPlayer.playState = 1;
         audioPlayer.controller.reset();
         handled = true;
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
         videoPlayer.controller.stop();
         handled = true;
         break;
      default:
         VideoPlayerView playerView = (VideoPlayerView)layout;
         MediaPlayer viewMediaPlayer = playerView.mediaPlayer;
         if (viewMediaPlayer != null) {
            viewMediaPlayer.stop();
            viewMediaPlayer.release();
            playerView.mediaPlayer = null;
         }

         // Without a callback the view is only released, and nothing is reopened or closed.
         PlayerCallback callback = playerView.listener;
         if (callback != null) {
            // The callback must be an AcyPlayerCallback whose activity is an AcyLivePlayer; any
            // other type makes these casts throw ClassCastException.
            AcyLivePlayer livePlayer = (AcyLivePlayer)((AcyPlayerCallback)callback).activity;
            HlsDownloadTask task = livePlayer.downloadTask;
            if (task != null) {
               // With no download task, or one without recent segments, the screen is finished.
               boolean hasSegments = task.hasRecentSegments();
               if (hasSegments) {
                  // Retry with the task's playlist, otherwise close the screen
                  HlsDownloadTask currentTask = livePlayer.downloadTask;
                  String playlistUrl = currentTask.getPlaylistUrl();
                  livePlayer.playerView.openUri(playlistUrl);
               } else {
                  livePlayer.finish();
               }
            } else {
               livePlayer.finish();
            }
         }

         // Returning true tells MediaPlayer the error was handled, so it does not go on to call
         // the completion listener.
         handled = true;
      }

      return handled;
   }
}
