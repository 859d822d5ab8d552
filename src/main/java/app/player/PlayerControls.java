/*
 * Playback control bar. The time setters format millisecond values through formatTime and write
 * them into their text views. reset returns the button, progress bar and elapsed time to a start
 * state, and detaching from the window clears every pending task on the handler. The views and
 * handler are public fields that are never assigned here, so they must be filled before these
 * methods run.
 */
package app.player;

import video.download.tube.player.browse.blion.R;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import eddy.base.media.VideoProgress;

public final class PlayerControls extends FrameLayout {
   public View controlsView;
   public VideoProgress progressBar;
   public TextView currentTimeView;
   public TextView durationView;
   public TextView titleView;
   public ImageView playPauseButton;
   public Handler handler;
   public PlayerEventListener listener;

   public PlayerControls(Context context) {
      super(context);
   }

   // Formats milliseconds as [h:]mm:ss
   public static String formatTime(int millis) {
      StringBuffer buffer = new StringBuffer();
      // Hours appear only when there is at least one. For example, 3723000 ms gives 1 hour, 2
      // minutes and 3 seconds and prints as 1:02:03, while 65000 ms prints as 01:05.
      int hours = millis / 3600000;
      if (hours > 0) {
         buffer.append(hours);
         buffer.append(':');
      }

      // The modulo drops whole hours, so minutes stay in 0..59 and are always padded to two
      // digits.
      int minutes = millis % 3600000 / 60000;
      if (minutes < 10) {
         buffer.append(0);
         buffer.append(minutes);
         buffer.append(':');
      } else {
         buffer.append(minutes);
         buffer.append(':');
      }

      int seconds = millis % 60000 / 1000;
      if (seconds < 10) {
         buffer.append(0);
      }

      buffer.append(seconds);
      return buffer.toString();
   }

   public final void reset() {
      this.playPauseButton.setVisibility(View.VISIBLE);
      this.playPauseButton.setImageResource(R.mipmap.ic_play);
      this.progressBar.setMajor(0.0F);
      this.progressBar.setMinor(0.0F);
      TextView timeView = this.currentTimeView;
      String zeroTime = "00:00";
      // Only the elapsed time is zeroed; the duration text keeps its last value.
      timeView.setText(zeroTime);
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Passing null removes every callback and message on the handler, so nothing posted for this
      // view runs after it leaves the window.
      this.handler.removeCallbacksAndMessages(null);
   }

   public final void setDuration(long duration) {
      // The cast to int keeps only the low 32 bits, so durations past about 24.8 days of
      // milliseconds print wrongly.
      String text = formatTime((int)duration);
      this.durationView.setText(text);
   }

   public final void setEventListener(PlayerEventListener listener) {
      this.listener = listener;
   }

   public final void setTime(long time) {
      String text = formatTime((int)time);
      this.currentTimeView.setText(text);
   }

   public final void setVideoTitle(String title) {
      this.titleView.setText(title);
   }
}
