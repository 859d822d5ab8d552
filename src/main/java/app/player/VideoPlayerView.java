/*
 * Plays one media URI at a time through a MediaPlayer and links it to a surface, stored listener
 * objects and two overlays. Callers must assign activity, overlay, the listener fields and, for
 * output, surface before openUri, since each new player is built from them. controlOverlay must
 * also be set before updatePlayIcon or setMediaTitle, which write the play/pause icon and the
 * title to it.
 */
package app.player;

import video.download.tube.player.browse.blion.R;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.view.Surface;
import android.widget.FrameLayout;

import eddy.base.common.BaseActivity;
import widget.ControlsView;

public final class VideoPlayerView extends FrameLayout {

	public BaseActivity activity;
	public MediaPlayer mediaPlayer;
	public AspectTextureView textureView;
	public ControlsView overlay;
	public ControlOverlay controlOverlay;
	public Surface surface;
	public Listener listener;
	public OnPreparedListener preparedListener;
	public OnBufferingUpdateListener bufferingListener;
	public OnCompletionListener completionListener;
	public OnErrorListener errorListener;
	public OnInfoListener infoListener;
	public OnSeekCompleteListener seekCompleteListener;
	public OnVideoSizeChangedListener videoSizeListener;
	public OnAudioFocusChangeListener audioFocusListener;

	public VideoPlayerView(Context context) {
		super(context);
	}

	/**
	 * Shows the overlay, replaces any existing player, wires the stored listeners and surface,
	 * takes music audio focus, then prepares asynchronously. A setup failure releases the player
	 * and goes to the error listener.
	 */
	public final void openUri(String uri) {
		setOverlayVisible(true);
		try {
			if (mediaPlayer != null) {
				// The previous player is released before a new one is made, so this view holds at
				// most one.
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(activity, Uri.parse(uri));
			mediaPlayer.setOnPreparedListener(preparedListener);
			mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
			mediaPlayer.setOnCompletionListener(completionListener);
			mediaPlayer.setOnErrorListener(errorListener);
			mediaPlayer.setOnInfoListener(infoListener);
			mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
			mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
			if (surface != null) {
				// A player is given output only when a surface already exists; otherwise that step
				// is skipped.
				mediaPlayer.setSurface(surface);
			}
			AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			// prepareAsync returns at once, and preparedListener is called when the source is
			// ready.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			// The half-built player is let go, and the error listener decides as for a playback
			// error: open the playlist again or close the screen.
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			errorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	public final void setOverlayVisible(boolean visible) {
		overlay.setVisibility(visible ? VISIBLE : GONE);
	}

	public final void updatePlayIcon(boolean playing) {
		if (playing) {
			// true shows the live-playing icon, false the paused one.
			controlOverlay.playPauseButton.setImageResource(R.mipmap.ic_live_playing);
		} else {
			controlOverlay.playPauseButton.setImageResource(R.mipmap.ic_live_paused);
		}
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setMediaTitle(String title) {
		controlOverlay.setTitle(title);
	}

}
