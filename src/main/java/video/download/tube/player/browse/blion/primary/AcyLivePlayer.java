/*
 * Plays a live stream full screen in one of two modes, chosen by the "ident" extra. With an ident,
 * it finds the running HlsDownloadTask whose config has that ident, shows the task's size and
 * progress, and listens for its progress. It then either opens the task's playlist URL or, when
 * there are no recent segments, posts pollTask after 200 ms. Without an ident, it plays the "uri"
 * extra directly through a new MediaPlayer, using headers parsed from the "header" JSON extra.
 * onDestroy undoes this setup: it clears pending callbacks, releases the player, gives up audio
 * focus and detaches from the task.
 */
package video.download.tube.player.browse.blion.primary;

import app.download.ActionRunner;

import app.click.MultiHandler;

import app.main.handlers.AcyPlayerCallback;

import app.ui.ActionClickListener;

import app.core.CutoutHelper;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import eddy.base.common.BaseActivity;

import java.util.HashMap;

import app.downloadengine.HlsDownloadTask;

import app.player.PlayerPreparedListener;
import app.player.NoOpBufferingListener;
import app.player.PlayerCompletionListener;
import app.player.PlayerErrorListener;
import app.player.PlayerInfoListener;
import app.player.NoOpSeekListener;
import app.player.PlayerVideoSizeListener;
import app.player.NoOpAudioFocusListener;
import app.player.VideoPlayerView;
import app.player.ControlOverlay;
import app.player.AspectTextureView;
import app.player.PlayerSurfaceListener;

import app.bridge.LiveControlBridge;

import widget.ControlsView;

import app.util.FileUtils;

import app.util2.AppUtils;

public class AcyLivePlayer extends BaseActivity {

  public static final int DEFAULT_MODE = 0;
  public static final int defaultIndex = 0;

  // Immersive full screen with hidden status and navigation bars
  private static final int FLAGS_DEFAULT = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

  /**
   * Null in direct-URI mode; in ident mode a null after the lookup means no task matched, and the
   * screen finishes.
   */
  public HlsDownloadTask downloadTask;

  /**
   * Main-looper handler that pollTask is posted on; onDestroy removes every callback and message
   * from it, so nothing posted here runs after the screen is gone.
   */
  public Handler handler;
  public VideoPlayerView playerView;
  public FrameLayout root;

  public final ActionRunner pollTask = new ActionRunner(5, this);
  public final AcyPlayerCallback playerCallback = new AcyPlayerCallback(this);
  /**
   * Installed on the matched task in onCreate and set back to null in onDestroy, so the task stops
   * calling into a destroyed screen.
   */
  public final MultiHandler progressListener = new MultiHandler(4, this);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Cutout mode exists only from Android P. The copied window attributes must be set back on the
    // window for the change to take effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      WindowManager.LayoutParams params = this.getWindow().getAttributes();
      CutoutHelper.applyCutoutMode(params);
      this.getWindow().setAttributes(params);
    }

    this.self.getWindow().getDecorView().setSystemUiVisibility(FLAGS_DEFAULT);
    this.handler = new Handler(Looper.getMainLooper());
    this.root = new FrameLayout(this.self);
    this.setContentView(this.root);

    // Player view with its media listeners and texture surface
    BaseActivity activity = this.self;
    // The player view is assembled by hand. Every listener field must be set before the direct
    // setup below copies them onto a MediaPlayer, since it reads them straight from the view.
    VideoPlayerView view = new VideoPlayerView(activity);
    PlayerSurfaceListener surfaceListener = new PlayerSurfaceListener(view, 2);
    LiveControlBridge overlayListener = new LiveControlBridge(view);
    view.preparedListener = new PlayerPreparedListener(view, 2);
    view.bufferingListener = new NoOpBufferingListener();
    view.completionListener = new PlayerCompletionListener(view, 2);
    view.errorListener = new PlayerErrorListener(view, 2);
    view.infoListener = new PlayerInfoListener(view, 2);
    view.seekCompleteListener = new NoOpSeekListener();
    view.videoSizeListener = new PlayerVideoSizeListener(view, 2);
    view.audioFocusListener = new NoOpAudioFocusListener();
    view.activity = activity;
    view.setBackgroundColor(Color.BLACK);
    view.setKeepScreenOn(true);
    view.textureView = new AspectTextureView(view.activity);
    view.textureView.setSurfaceTextureListener(surfaceListener);
    // -2 is WRAP_CONTENT, so the texture keeps its own measured size and sits centred, with black
    // bars around it.
    view.addView(view.textureView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

    // Control overlay
    BaseActivity overlayActivity = view.activity;
    // The layout must be inflated into the overlay before the findViewById calls. One
    // ActionClickListener handles taps on the overlay itself, the bottom panel and its back,
    // play/pause and mode buttons.
    ControlOverlay overlay = new ControlOverlay(overlayActivity);
    ActionClickListener overlayClickListener = new ActionClickListener(8, overlay);
    overlay.activity = overlayActivity;
    overlay.setOnClickListener(overlayClickListener);
    LayoutInflater.from(overlay.activity).inflate(R.layout.layout_live_controls, overlay);
    overlay.topPanel = overlay.findViewById(R.id.top_panel);
    overlay.backButton = overlay.findViewById(R.id.btn_back);
    overlay.title = overlay.findViewById(R.id.tv_title);
    overlay.bottomPanel = overlay.findViewById(R.id.browser_bottombar);
    overlay.bottomPanel.setOnClickListener(overlayClickListener);
    overlay.playPauseButton = overlay.findViewById(R.id.btn_live_play);
    overlay.settingsButton = overlay.findViewById(R.id.btn_live_mode);
    overlay.time = overlay.findViewById(R.id.tv_live_position);
    overlay.length = overlay.findViewById(R.id.tv_live_duration);
    overlay.backButton.setOnClickListener(overlayClickListener);
    overlay.playPauseButton.setOnClickListener(overlayClickListener);
    overlay.settingsButton.setOnClickListener(overlayClickListener);
    view.controlOverlay = overlay;
    overlay.setEventListener(overlayListener);
    view.addView(view.controlOverlay, new FrameLayout.LayoutParams(-1, -1));

    // A 40 dp view centred over the video and hidden at first. It is added after the control
    // overlay, so FrameLayout draws it on top.
    view.overlay = new ControlsView(view.activity);
    FrameLayout.LayoutParams controlsParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(40), AppUtils.dpToPx(40),
        Gravity.CENTER);
    view.addView(view.overlay, controlsParams);
    view.overlay.setVisibility(View.GONE);

    this.playerView = view;
    view.setListener(this.playerCallback);
    // -1 is MATCH_PARENT, so the player fills the root frame that was set as the content view.
    this.root.addView(this.playerView, new FrameLayout.LayoutParams(-1, -1));

    String ident = this.getIntent().getStringExtra("ident");
    if (!TextUtils.isEmpty(ident)) {
      this.downloadTask = null;
      // The scan runs under the HlsDownloadTask class lock. TextUtils.equals treats two nulls as
      // equal, and the first match ends the loop.
      synchronized (HlsDownloadTask.class) {
        for (int i = 0; i < HlsDownloadTask.instances.size(); i++) {
          HlsDownloadTask task = (HlsDownloadTask) HlsDownloadTask.instances.get(i);
          if (TextUtils.equals(task.config.ident, ident)) {
            this.downloadTask = task;
            break;
          }
        }
      }

      // With no running task for this ident, the screen closes before touching any player.
      if (this.downloadTask == null) {
        this.finish();
        return;
      } else {
        this.playerView.setMediaTitle(this.downloadTask.config.name);
        this.downloadTask.progressListener = this.progressListener;
        String length = FileUtils.formatSize(this.downloadTask.downloadedBytes);
        // downloadedProgress is taken as seconds and turned into milliseconds before formatting:
        // 12.5 becomes 12500, and the int cast drops any fraction of a millisecond.
        String time = FileUtils.formatTime((int) (this.downloadTask.downloadedProgress * 1000.0F));
        this.playerView.controlOverlay.setLength(length);
        this.playerView.controlOverlay.setTime(time);
        // The icon shows the playing state whenever the task is not paused.
        this.playerView.updatePlayIcon(!this.downloadTask.paused);
        // Only recent segments give the player something to open. Otherwise the overlay stays up
        // and pollTask is posted to run after 200 ms.
        if (this.downloadTask.hasRecentSegments()) {
          this.playerView.openUri(this.downloadTask.getPlaylistUrl());
        } else {
          this.playerView.setOverlayVisible(true);
          this.handler.postDelayed(this.pollTask, 200L);
        }
      }
    } else {
      String name = this.getIntent().getStringExtra("name");
      this.playerView.setMediaTitle(name);
      String uri = this.getIntent().getStringExtra("uri");
      String header = this.getIntent().getStringExtra("header");
      VideoPlayerView target = this.playerView;
      // A missing "uri" extra stays a null Uri rather than being parsed.
      Uri parsedUri = uri == null ? null : Uri.parse(uri);
      HashMap headers = AppUtils.jsonToMap(header);
      target.setOverlayVisible(true);
      try {
        MediaPlayer previous = target.mediaPlayer;
        // Any earlier player is released and cleared first, so the view never holds two
        // MediaPlayer instances.
        if (previous != null) {
          previous.release();
          target.mediaPlayer = null;
        }
        target.mediaPlayer = new MediaPlayer();
        target.mediaPlayer.setDataSource(target.activity, parsedUri, headers);
        target.mediaPlayer.setOnPreparedListener(target.preparedListener);
        target.mediaPlayer.setOnBufferingUpdateListener(target.bufferingListener);
        target.mediaPlayer.setOnCompletionListener(target.completionListener);
        target.mediaPlayer.setOnErrorListener(target.errorListener);
        target.mediaPlayer.setOnInfoListener(target.infoListener);
        target.mediaPlayer.setOnSeekCompleteListener(target.seekCompleteListener);
        target.mediaPlayer.setOnVideoSizeChangedListener(target.videoSizeListener);
        Surface surface = target.surface;
        // A null surface is skipped rather than passed to setSurface.
        if (surface != null) {
          target.mediaPlayer.setSurface(surface);
        }
        ((AudioManager) target.activity.getSystemService(Context.AUDIO_SERVICE))
            .requestAudioFocus(target.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // prepareAsync returns at once, and completion arrives later through preparedListener.
        target.mediaPlayer.prepareAsync();
      } catch (Exception e) {
        // A setup failure lets the player go and is reported as a playback error, which closes
        // the screen; the stream-only setup below still runs.
        if (target.mediaPlayer != null) {
          target.mediaPlayer.release();
          target.mediaPlayer = null;
        }
        target.errorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
      }
      ControlOverlay controls = this.playerView.controlOverlay;
      // In direct-URI mode there is no download to show, so the controls are marked stream-only
      // and the bottom panel with position, duration and mode is hidden.
      controls.streamOnly = true;
      controls.bottomPanel.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // A null token removes every pending runnable and message, including a pollTask still waiting
    // on its delay.
    this.handler.removeCallbacksAndMessages(null);
    VideoPlayerView view = this.playerView;
    MediaPlayer player = view.mediaPlayer;
    if (player != null) {
      player.release();
      view.mediaPlayer = null;
    }
    ((AudioManager) this.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(view.audioFocusListener);
    if (this.downloadTask != null) {
      this.downloadTask.progressListener = null;
      // A paused task is also marked not running when the screen closes, while a task that is
      // still downloading keeps going.
      if (this.downloadTask.paused) {
        this.downloadTask.running = false;
      }
    }
  }
}
