/*
 * Full-screen video player screen. onCreate builds a VideoPlayer view by hand, wiring its media
 * listeners, a texture surface and a gesture control overlay, then picks a source from the
 * launching intent. A non-empty "local" extra wins and the remote "uri"/"header" extras are then
 * ignored; launch only ever fills "name" and "local". All playback commands go as numbered
 * messages to the player's main-looper handler: 1 on create, 2 on pause, 5 on destroy, so they run
 * in order on the UI thread. playerCallback is created in the constructor and handed to the player
 * as its listener.
 */
package video.download.tube.player.browse.blion.primary;

import app.main.handlers.AcyPlayerCallback;

import app.ui.ActionClickListener;

import app.core.CutoutHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.util2.AppUtils;

import eddy.base.common.BaseActivity;

import app.core.PlayerControlBridge;

import java.util.HashMap;

import app.player.AudioFocusListener;
import app.player.AspectTextureView;
import app.player.GestureControlView;
import app.player.PlaybackSpeed;
import app.player.PlayerBufferingListener;
import app.player.PlayerCompletionListener;
import app.player.PlayerErrorListener;
import app.player.PlayerInfoListener;
import app.player.PlayerPreparedListener;
import app.player.PlayerSeekCompleteListener;
import app.player.PlayerSurfaceListener;
import app.player.PlayerVideoSizeListener;
import app.player.VideoPlayer;

import app.handler.PlayerHandlerCallback;

public class AcyPlayer extends BaseActivity {


    public static final int defaultIndex = 0;
    public FrameLayout rootLayout;
    /**
     * Built once per activity instance in the constructor, with handled false and a back-reference
     * to this activity, then registered on the player in onCreate.
     */
    public final AcyPlayerCallback playerCallback;
    public VideoPlayer playerView;

    public AcyPlayer() {
        AcyPlayerCallback callback = new AcyPlayerCallback();
        callback.activity = this;
        callback.handled = false;
        playerCallback = callback;
    }

    /**
     * Starts the player for a local file: the title goes into "name" and the path into "local",
     * which onCreate parses as a Uri. This helper never supplies the remote "uri" or "header"
     * extras.
     */
    public static void launch(Context context, String title, String localFilePath) {
        Intent intent = new Intent(context, AcyPlayer.class);
        intent.putExtra("name", title);
        intent.putExtra("local", localFilePath);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Display cutout layout attributes exist only from API 28 (P). getAttributes hands back
        // parameters that take effect only once passed back through setAttributes, hence the
        // read-modify-write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            CutoutHelper.applyCutoutMode(params);
            getWindow().setAttributes(params);
        }

        // Hides the status and navigation bars and lays content out behind them; IMMERSIVE_STICKY
        // lets a swipe reveal the bars for a moment without leaving this mode.
        self.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        rootLayout = new FrameLayout(self);
        setContentView(rootLayout);


        BaseActivity activity = self;
        VideoPlayer player = new VideoPlayer(activity);
        // Initial player state: seek from 0 ms, volume 50, normal 1.0 speed, and autoPlay so the
        // open message starts playback straight away.
        player.playState = 1;
        player.seekPosition = 0L;
        player.volume = 50.0F;
        player.speed = 1.0F;
        player.autoPlay = true;
        PlayerControlBridge controllerCallback = new PlayerControlBridge(player);
        // Each listener receives the player and the tag 1. The surface listener is not stored on
        // the player but attached to the texture view below.
        PlayerSurfaceListener surfaceListener = new PlayerSurfaceListener(player, 1);
        player.preparedListener = new PlayerPreparedListener(player, 1);
        player.videoSizeListener = new PlayerVideoSizeListener(player, 1);
        player.completionListener = new PlayerCompletionListener(player, 1);
        player.errorListener = new PlayerErrorListener(player, 1);
        player.infoListener = new PlayerInfoListener(player, 1);
        player.bufferingListener = new PlayerBufferingListener(player, 1);
        player.seekCompleteListener = new PlayerSeekCompleteListener(player, 1);
        player.audioFocusListener = new AudioFocusListener(player, 1);
        // Kept local until the player's handler is created at the end of setup, where it processes
        // the numbered messages.
        PlayerHandlerCallback handlerCallback = new PlayerHandlerCallback(3, player);
        player.activity = activity;
        player.setBackgroundColor(0xFF000000);
        player.setKeepScreenOn(true);
        player.textureView = new AspectTextureView(player.activity);
        player.textureView.setSurfaceTextureListener(surfaceListener);
        // Added first, so the control overlay added later is drawn above the video in this
        // FrameLayout. WRAP_CONTENT with CENTER lets the aspect view size itself and stay centred.
        player.addView(player.textureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        ));

        // 手势控制层
        BaseActivity controlActivity = player.activity;
        GestureControlView controlView = new GestureControlView(controlActivity);
        controlView.gestureEnabled = true;
        controlView.handler = new Handler();
        controlView.hideRunnable = new androidx.activity.SwitchRunnable(24, controlView);
        // One click listener serves every button and speed option, so it has to tell them apart by
        // view; a new button must be handled there too.
        ActionClickListener clickListener = new ActionClickListener(9, controlView);
        com.bumptech.glide.f_2 progressListener = new com.bumptech.glide.f_2(14, controlView);
        controlView.activity = controlActivity;
        LayoutInflater.from(controlActivity).inflate(R.layout.layout_video_controls, controlView);
        controlView.controlsTop = controlView.findViewById(R.id.top_panel);
        controlView.backView = controlView.findViewById(R.id.player_back);
        controlView.videoTitle = controlView.findViewById(R.id.tv_title);
        controlView.muteButton = controlView.findViewById(R.id.btn_secondary);
        controlView.rightIcon = controlView.findViewById(R.id.btn_rotate);
        controlView.bufferingView = controlView.findViewById(R.id.pb_loading);
        controlView.rightPanel = controlView.findViewById(R.id.bottom_panel);
        controlView.currentTimeView = controlView.findViewById(R.id.tv_position);
        controlView.durationView = controlView.findViewById(R.id.tv_duration);
        controlView.gestureIndicator = controlView.findViewById(R.id.center_panel);
        controlView.playButton = controlView.findViewById(R.id.btn_play);
        controlView.progressBar = controlView.findViewById(R.id.progress_view);
        controlView.speedLabel = controlView.findViewById(R.id.btn_speed);
        controlView.speedPanel = controlView.findViewById(R.id.speed_panel);
        controlView.gestureIcon = controlView.findViewById(R.id.indicator_panel);
        controlView.gestureProgress = controlView.findViewById(R.id.gesture_indicator);
        // The speed menu and the seek hint start hidden and are shown only on demand.
        controlView.speedPanel.setVisibility(View.GONE);
        controlView.seekPreview = controlView.findViewById(R.id.tv_hint);
        controlView.seekPreview.setVisibility(View.GONE);
        controlView.speedPanelMask = controlView.findViewById(R.id.speed_panel_mask);
        controlView.speed05View = controlView.findViewById(R.id.speed_opt_1);
        controlView.speed075View = controlView.findViewById(R.id.speed_opt_2);
        controlView.speed1View = controlView.findViewById(R.id.speed_opt_3);
        controlView.speed125View = controlView.findViewById(R.id.speed_opt_4);
        controlView.speed175View = controlView.findViewById(R.id.speed_opt_5);
        controlView.speed2View = controlView.findViewById(R.id.speed_opt_6);
        controlView.backView.setOnClickListener(clickListener);
        controlView.muteButton.setOnClickListener(clickListener);
        controlView.rightIcon.setOnClickListener(clickListener);
        controlView.playButton.setOnClickListener(clickListener);
        controlView.speedLabel.setOnClickListener(clickListener);
        controlView.progressBar.setEventListener(progressListener);
        controlView.speedPanelMask.setOnClickListener(clickListener);
        controlView.speed05View.setOnClickListener(clickListener);
        controlView.speed075View.setOnClickListener(clickListener);
        controlView.speed1View.setOnClickListener(clickListener);
        controlView.speed125View.setOnClickListener(clickListener);
        controlView.speed175View.setOnClickListener(clickListener);
        controlView.speed2View.setOnClickListener(clickListener);
        // Matches the player's initial 1.0 speed so the label and the actual rate agree before the
        // user picks another.
        controlView.setSpeed(PlaybackSpeed.S1X);
        controlView.stop();
        // A drag must travel twice the platform touch slop before it counts as a gesture, which
        // keeps ordinary taps from being read as swipes.
        controlView.touchSlop = ViewConfiguration.get(controlActivity).getScaledTouchSlop() * 2;
        player.controller = controlView;
        controlView.setEventListener(controllerCallback);
        // maxVolume 50 together with the initial volume 50.0, cast to 50, starts the control at
        // the top of its scale.
        player.controller.maxVolume = 50;
        player.controller.setVolume((int) player.volume);
        player.addView(player.controller, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Created on the main looper, so every message sent below and from onPause and onDestroy
        // is handled by handlerCallback on the UI thread. It must exist before the first message
        // is sent.
        player.handler = new Handler(Looper.getMainLooper(), handlerCallback);

        playerView = player;
        playerView.setListener(playerCallback);
        rootLayout.addView(playerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));


        String title = getIntent().getStringExtra("name");
        // A missing or empty title leaves the control layer's title unchanged.
        if (!TextUtils.isEmpty(title)) playerView.setMediaTitle(title);

        String localFile = getIntent().getStringExtra("local");
        if (!TextUtils.isEmpty(localFile)) {
            Uri localUri = Uri.parse(localFile);
            if (localUri != null) {
                this.playerView.uri = localUri;
                // Local files need no request headers, so any earlier headers are cleared.
                this.playerView.headers = null;
                // 消息1：打开并播放
                this.playerView.handler.removeMessages(1);
                this.playerView.handler.obtainMessage(1, 0, 0).sendToTarget();
            }
            // Returns even after a local path is handled, so remote extras never override a local
            // file.
            return;
        }

        String url = getIntent().getStringExtra("uri");
        String headers = getIntent().getStringExtra("header");
        // With no "uri" extra, remoteUri stays null and nothing is opened, which leaves the player
        // idle.
        Uri remoteUri = url == null ? null : Uri.parse(url);
        // Headers arrive as a JSON string and are turned into a map, which is stored with the
        // remote Uri for the player.
        HashMap headerMap = AppUtils.jsonToMap(headers);
        if (remoteUri != null) {
            this.playerView.uri = remoteUri;
            this.playerView.headers = headerMap;
            this.playerView.handler.removeMessages(1);
            this.playerView.handler.obtainMessage(1, 0, 0).sendToTarget();
        }

    }


    @Override
    public final void onPause() {
        super.onPause();

        // 消息2：暂停
        playerView.handler.removeMessages(2);
        // Clearing first keeps at most one pause request queued, however often onPause fires.
        playerView.handler.sendEmptyMessage(2);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // 消息5：释放
        playerView.handler.removeMessages(5);
        // super.onDestroy runs first. Release is queued rather than done inline, so it happens
        // after any messages already waiting on the handler.
        playerView.handler.sendEmptyMessage(5);
    }


}
