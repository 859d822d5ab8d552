/*
 * Fits the view's AspectTextureView to the video size the MediaPlayer reports and, on video
 * screens, turns the activity to match the video's shape. Width and height are copied only when
 * both are positive, and requestLayout follows so the texture is measured again. Kind 1 goes
 * through a VideoPlayer's listener to an AcyPlayer activity. Any kind other than 0 or 1 goes
 * through a VideoPlayerView's callback to an AcyLivePlayer, where the orientation change is
 * attempted only once and a delayed ActionRunner is posted afterwards.
 */
package app.player;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import eddy.base.common.BaseActivity;
import eddy.base.media.CLAudioPlayer;

import app.download.ActionRunner;
import app.main.handlers.AcyPlayerCallback;
import video.download.tube.player.browse.blion.primary.AcyLivePlayer;
import video.download.tube.player.browse.blion.primary.AcyPlayer;

// kind 0 serves a CLAudioPlayer, 1 a VideoPlayer, any other a VideoPlayerView
public final class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
   public final int kind;
   public final FrameLayout target;

   public PlayerVideoSizeListener(FrameLayout target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
      int playerKind = this.kind;
      FrameLayout layout = this.target;
      switch(playerKind) {
      case 0:
         AspectTextureView audioTexture = ((CLAudioPlayer)layout).textureView;
         // MediaPlayer reports zero sizes when the size is not yet known, and those leave the
         // texture as it is.
         if (width > 0) {
            if (height > 0) {
               audioTexture.videoWidth = width;
               audioTexture.videoHeight = height;
               audioTexture.requestLayout();
            }
         }
         break;
      case 1:
         VideoPlayer videoPlayer = (VideoPlayer)layout;
         AspectTextureView videoTexture = videoPlayer.textureView;
         if (width > 0) {
            if (height > 0) {
               videoTexture.videoWidth = width;
               videoTexture.videoHeight = height;
               videoTexture.requestLayout();
            }
         }

         PlayerListener playerListener = videoPlayer.listener;
         if (playerListener != null) {
            AcyPlayerCallback playerCallback = (AcyPlayerCallback)playerListener;
            BaseActivity screen = (AcyPlayer)playerCallback.activity;
            // This branch only reads handled and never sets it, so every positive size report can
            // change orientation while the flag stays false.
            boolean alreadyHandled = playerCallback.handled;
            if (!alreadyHandled && width > 0 && height > 0) {
               Activity activity = screen.self;
               // Landscape video turns the screen to landscape, else to portrait
               boolean landscape = width > height;
               int orientation;
               if (landscape) {
                  orientation = activity.getRequestedOrientation();
                  // The request is made only when the currently requested orientation is not 0; a
                  // 1920x1080 video, for example, asks for 11.
                  if (orientation != 0) {
                     activity.setRequestedOrientation(11);
                  }
               } else {
                  orientation = activity.getRequestedOrientation();
                  // A 720x1280 video asks for 12 unless 1 is already requested, and a square video
                  // counts as portrait because width > height is false.
                  if (orientation != 1) {
                     activity.setRequestedOrientation(12);
                  }
               }
            }
         }
         break;
      default:
         VideoPlayerView playerView = (VideoPlayerView)layout;
         AspectTextureView viewTexture = playerView.textureView;
         if (width > 0) {
            if (height > 0) {
               viewTexture.videoWidth = width;
               viewTexture.videoHeight = height;
               viewTexture.requestLayout();
            }
         }

         PlayerCallback callback = playerView.listener;
         if (callback != null) {
            AcyPlayerCallback liveCallback = (AcyPlayerCallback)callback;
            AcyLivePlayer livePlayer = (AcyLivePlayer)liveCallback.activity;
            boolean handledBefore = liveCallback.handled;
            // Orientation is adjusted only for the first size report
            if (!handledBefore) {
               // The flag is set before the size check, so a first report with a zero size still
               // uses up the single adjustment.
               liveCallback.handled = true;
               if (width > 0 && height > 0) {
                  boolean landscape = width > height;
                  if (landscape) {
                     Activity landscapeActivity = livePlayer.self;
                     int landscapeOrientation = landscapeActivity.getRequestedOrientation();
                     if (landscapeOrientation != 0) {
                        landscapeActivity.setRequestedOrientation(11);
                     }
                  } else {
                     Activity portraitActivity = livePlayer.self;
                     int portraitOrientation = portraitActivity.getRequestedOrientation();
                     if (portraitOrientation != 1) {
                        portraitActivity.setRequestedOrientation(12);
                     }
                  }

                  // Two seconds after the orientation request, an ActionRunner with code 6 and
                  // this callback runs on the live player's handler.
                  ActionRunner runner = new ActionRunner(6, liveCallback);
                  long delay = 2000L;
                  livePlayer.handler.postDelayed(runner, delay);
               }
            }
         }
      }

   }
}
