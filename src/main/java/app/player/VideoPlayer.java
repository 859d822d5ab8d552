/*
 * Video player view that holds the MediaPlayer, its Surface and the listener objects built around
 * it, which work on its public fields directly. The methods here read the duration, pass the title
 * to the controls, set a flag and change playback speed. playState is shared with those listeners:
 * 3 means playing, 4 means paused, and 1 is set after the player is released.
 */
package app.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.widget.FrameLayout;

import eddy.base.common.BaseActivity;

import java.util.Map;

public final class VideoPlayer extends FrameLayout {
   public BaseActivity activity;
   public AspectTextureView textureView;
   public PlayerVideoSizeListener videoSizeListener;
   public PlayerPreparedListener preparedListener;
   public PlayerCompletionListener completionListener;
   public PlayerBufferingListener bufferingListener;
   public PlayerSeekCompleteListener seekCompleteListener;
   public PlayerInfoListener infoListener;
   public PlayerErrorListener errorListener;
   public PlayerListener listener;
   public AudioFocusListener audioFocusListener;
   public GestureControlView controller;
   public Handler handler;
   public MediaPlayer mediaPlayer;
   /**
    * Set by PlayerPreparedListener from MediaPlayer.getDuration, in milliseconds.
    */
   public long duration;
   /**
    * Position the prepared listener seeks to after starting; zero or less plays from the
    * beginning.
    */
   public long seekPosition;
   public Uri uri;
   public Map headers;
   public float volume;
   /**
    * Last rate applied through setSpeed, compared against each option's value to decide whether it
    * changed.
    */
   public float speed;
   /**
    * Created by PlayerSurfaceListener when the texture appears and released when the texture is
    * destroyed.
    */
   public Surface surface;
   public int playState;
   /**
    * Last percentage written by PlayerBufferingListener.
    */
   public int bufferPercent;
   public boolean progressEnabled;
   public boolean autoPlay;

   public VideoPlayer(Context context) {
      super(context);
   }

   public final long getDuration() {
      return this.duration;
   }

   public final void setListener(PlayerListener listener) {
      this.listener = listener;
   }

   public final void setMediaTitle(String title) {
      this.controller.setVideoTitle(title);
   }

   public final void setProgressEnable(boolean enabled) {
      this.progressEnabled = enabled;
   }

   public final void setSpeed(PlaybackSpeed speedOption) {
      // Without a MediaPlayer nothing changes, not even the stored speed or the controls.
      if (this.mediaPlayer == null) {
         return;
      }

      PlaybackSpeed option = PlaybackSpeed.S1X;
      float value = 1.0F;
      // Each option is tried in turn. The first one that matches with a different rate stores the
      // rate, updates the controls and leaves the block. For example, S125X while speed is 1.0
      // stores 1.25 and shows S125X, while picking the rate already set skips the block untouched.
      changed: {
         if (speedOption == option) {
            float current = this.speed;
            if (current != value) {
               this.speed = value;
               GestureControlView controlView = this.controller;
               controlView.setSpeed(speedOption);
               break changed;
            }
         }

         option = PlaybackSpeed.S125X;
         value = 1.25F;
         if (speedOption == option) {
            float current = this.speed;
            if (current != value) {
               this.speed = value;
               GestureControlView controlView = this.controller;
               controlView.setSpeed(speedOption);
               break changed;
            }
         }

         option = PlaybackSpeed.S175X;
         value = 1.75F;
         if (speedOption == option) {
            float current = this.speed;
            if (current != value) {
               this.speed = value;
               GestureControlView controlView = this.controller;
               controlView.setSpeed(speedOption);
               break changed;
            }
         }

         option = PlaybackSpeed.S2X;
         value = 2.0F;
         if (speedOption == option) {
            float current = this.speed;
            if (current != value) {
               this.speed = value;
               GestureControlView controlView = this.controller;
               controlView.setSpeed(speedOption);
               break changed;
            }
         }

         option = PlaybackSpeed.S075X;
         value = 0.75F;
         if (speedOption == option) {
            float current = this.speed;
            if (current != value) {
               this.speed = value;
               GestureControlView controlView = this.controller;
               controlView.setSpeed(speedOption);
               break changed;
            }
         }

         option = PlaybackSpeed.S05X;
         value = 0.5F;
         // The last option needs no break, because the block ends right after it.
         if (speedOption == option && this.speed != value) {
            this.speed = value;
            GestureControlView controlView = this.controller;
            controlView.setSpeed(speedOption);
         }
      }

      // A non-zero rate starts a prepared MediaPlayer, so while paused the rate is only kept and
      // resuming (message 3) applies it. Otherwise the current rate is reapplied, changed or not.
      if (this.playState != 4) {
         // PlaybackParams.setSpeed returns the same params object, so the chained result is the
         // configured instance.
         PlaybackParams params = new PlaybackParams().setSpeed(this.speed);
         this.mediaPlayer.setPlaybackParams(params);
      }
   }
}
