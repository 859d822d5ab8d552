/*
 * Connects a TextureView's surface to the player view selected by kind. When the texture becomes
 * available, the listener wraps it in a new Surface, stores that on the view and hands it to any
 * existing MediaPlayer. When the texture is destroyed, it releases the stored Surface and returns
 * true. Size changes and frame updates are ignored.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import eddy.base.media.CLAudioPlayer;

// kind 0 serves a CLAudioPlayer, 1 a VideoPlayer, any other a VideoPlayerView
public final class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {
   public final int kind;
   public final FrameLayout target;

   public PlayerSurfaceListener(FrameLayout target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   private final void handleAvailable(SurfaceTexture texture, int width, int height) {
   }

   private final void handleDestroyed(SurfaceTexture texture) {
   }

   private final void handleSizeChanged(SurfaceTexture texture, int width, int height) {
   }

   private final void handleStopped(SurfaceTexture texture) {
   }

   private final void handleTextureUpdated(SurfaceTexture texture) {
   }

   private final void handleUpdated(SurfaceTexture texture, int width, int height) {
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
      FrameLayout layout = this.target;
      switch(this.kind) {
      case 0:
         CLAudioPlayer audioPlayer = (CLAudioPlayer)layout;
         // A fresh Surface is made for each available texture and is kept on the view even when no
         // MediaPlayer exists yet.
         Surface audioSurface = new Surface(texture);
         audioPlayer.surface = audioSurface;
         MediaPlayer audioMediaPlayer = audioPlayer.mediaPlayer;
         if (audioMediaPlayer != null) {
            int audioState = audioPlayer.playState;
            // A MediaPlayer whose view is in state 1 does not get the surface; the surface is only
            // stored.
            if (audioState != 1) {
               audioMediaPlayer.setSurface(audioSurface);
            }
         }
         break;
      case 1:
         VideoPlayer videoPlayer = (VideoPlayer)layout;
         Surface videoSurface = new Surface(texture);
         videoPlayer.surface = videoSurface;
         MediaPlayer videoMediaPlayer = videoPlayer.mediaPlayer;
         if (videoMediaPlayer != null) {
            int videoState = videoPlayer.playState;
            if (videoState != 1) {
               videoMediaPlayer.setSurface(videoSurface);
            }
         }
         break;
      default:
         VideoPlayerView playerView = (VideoPlayerView)layout;
         Surface viewSurface = new Surface(texture);
         playerView.surface = viewSurface;
         MediaPlayer viewMediaPlayer = playerView.mediaPlayer;
         if (viewMediaPlayer != null) {
            // Unlike the other kinds, the view's MediaPlayer gets the surface whatever the
            // playback state.
            viewMediaPlayer.setSurface(playerView.surface);
         }
      }

   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
      int playerKind = this.kind;
      FrameLayout layout = this.target;
      boolean handled = false;
      switch(playerKind) {
      case 0:
         CLAudioPlayer audioPlayer = (CLAudioPlayer)layout;
         Surface audioSurface = audioPlayer.surface;
         // A null surface, meaning the texture never became available, is skipped.
         if (audioSurface != null) {
            audioSurface.release();
         }

         // Returning true lets TextureView release the SurfaceTexture itself, so this listener
         // only releases the Surface built on it.
         handled = true;
         break;
      case 1:
         VideoPlayer videoPlayer = (VideoPlayer)layout;
         Surface videoSurface = videoPlayer.surface;
         if (videoSurface != null) {
            videoSurface.release();
         }

         handled = true;
         break;
      default:
         VideoPlayerView playerView = (VideoPlayerView)layout;
         Surface viewSurface = playerView.surface;
         if (viewSurface != null) {
            viewSurface.release();
         }

         handled = true;
      }

      return handled;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
   }
}
