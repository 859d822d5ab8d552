/*
 * Hosts a centered texture view for the picture and a full-size control overlay inflated from the
 * audio-controls layout, and registers the most recently constructed player in a static field. The
 * static helpers act only through that instance: currentTitle reads the title while the view is
 * visible, and showMedia stores a parsed URI, clears the headers and posts message 1 to a
 * main-looper handler whose callback was given this player. The listener objects built in the
 * constructor also receive this player, so the public playback fields are state shared with them.
 * Before any player is constructed, the static helpers return null or do nothing.
 */
package eddy.base.media;

import video.download.tube.player.browse.blion.R;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.f_2;

import java.util.Map;

import eddy.base.common.BaseActivity;
import gesture.ProgressGestureListener;
import app.handler.PlayerHandlerCallback;
import app.player.AspectTextureView;
import app.player.AudioFocusListener;
import app.player.PlayerBufferingListener;
import app.player.PlayerCompletionListener;
import app.player.PlayerControls;
import app.player.PlayerErrorListener;
import app.player.PlayerInfoListener;
import player.PlayerListener;
import app.player.PlayerPreparedListener;
import app.player.PlayerSeekCompleteListener;
import app.player.PlayerSurfaceListener;
import app.player.PlayerVideoSizeListener;
import app.ui.ActionClickListener;

public class CLAudioPlayer extends FrameLayout {
    /**
     * Assigned as the last step of the constructor, so it always points at the newest player, and
     * it stays null until one has been built.
     */
    public static CLAudioPlayer instance;

    public final AspectTextureView textureView;
    public final PlayerControls controller;
    public final Context context;

    public Surface surface;
    public MediaPlayer mediaPlayer;

    public final Handler handler;

    public String mediaTitle;
    public Uri mediaUri;
    public Map<String, String> headers;

    public PlayerListener listener;
    public long startPosition;
    public int bufferPercent;
    public int playState = 1;
    public long duration = 0;
    public boolean progressEnabled = true;

    public final PlayerPreparedListener prepareListener;
    public final PlayerBufferingListener bufferingListener;
    public final PlayerCompletionListener completionListener;
    public final PlayerErrorListener errorListener;
    public final PlayerInfoListener infoListener;
    public final PlayerSeekCompleteListener seekCompleteListener;
    public final PlayerVideoSizeListener sizeListener;
    public final AudioFocusListener audioFocusListener;

    public static String currentTitle() {
        // Null comes back when there is no instance, when the player is hidden or gone, or when
        // the title is empty, so callers only need to test for null.
        if (instance != null && instance.getVisibility() == VISIBLE) {
            String title = instance.getMediaTitle();
            if (TextUtils.isEmpty(title) == false) {
                return title;
            }
        }
        return null;
    }

    public static void showMedia(String title, String urlStr) {
        if (instance != null) {
            instance.setVisibility(VISIBLE);
            instance.setMediaTitle(title);
            CLAudioPlayer player = instance;
            Uri uri = Uri.parse(urlStr);
            if (uri != null) {
                player.mediaUri = uri;
                // Clearing the headers keeps headers from an earlier request from being sent with
                // the new URI.
                player.headers = null;
                // drop any pending request before posting a new one
                player.handler.removeMessages(1);
                // The message has both int arguments set to zero and is handled by the handler's
                // callback on the main looper, so showMedia returns before that callback runs.
                player.handler.obtainMessage(1, 0, 0).sendToTarget();
            }
        }
    }

    public CLAudioPlayer(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        context = ctx;

        // Each listener object is handed this player so it can read and update the public fields;
        // their leading numbers are passed through unchanged.
        f_2 controlEvent = new f_2(13, this);
        PlayerSurfaceListener surfaceEvent = new PlayerSurfaceListener(this, 0);
        prepareListener = new PlayerPreparedListener(this, 0);
        bufferingListener = new PlayerBufferingListener(this, 0);
        completionListener = new PlayerCompletionListener(this, 0);
        errorListener = new PlayerErrorListener(this, 0);
        infoListener = new PlayerInfoListener(this, 0);
        seekCompleteListener = new PlayerSeekCompleteListener(this, 0);
        sizeListener = new PlayerVideoSizeListener(this, 0);
        audioFocusListener = new AudioFocusListener(this, 0);
        PlayerHandlerCallback handlerCallback = new PlayerHandlerCallback(2, this);

        // The opaque black background shows around the picture wherever the centered texture view
        // does not fill the frame.
        setBackgroundColor(0xff000000);
        setKeepScreenOn(true);

        textureView = new AspectTextureView(context);
        textureView.setSurfaceTextureListener(surfaceEvent);
        // With wrap-content and center gravity, the texture view's own measurement decides the
        // picture size, and the picture sits in the middle of the frame.
        addView(textureView, new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        PlayerControls controls = new PlayerControls(context);
        // A no-argument Handler binds to the constructing thread's looper, so the player has to be
        // created on a thread that has one, such as the UI thread.
        controls.handler = new Handler();
        ActionClickListener clickListener = new ActionClickListener(7, controls);
        ProgressGestureListener gestureListener = new ProgressGestureListener(21, controls);
        // The context is cast to BaseActivity, so constructing the player with any other kind of
        // context throws a ClassCastException.
        LayoutInflater.from((BaseActivity) context).inflate(R.layout.layout_audio_controls, controls);
        controls.controlsView = controls.findViewById(R.id.btn_dismiss);
        controls.titleView = controls.findViewById(R.id.tv_title);
        controls.playPauseButton = controls.findViewById(R.id.btn_secondary);
        controls.currentTimeView = controls.findViewById(R.id.tv_position);
        controls.durationView = controls.findViewById(R.id.tv_duration);
        controls.progressBar = controls.findViewById(R.id.progress_view);
        // These lookups have to find their views in the inflated layout, or the listener calls
        // here fail on null.
        controls.controlsView.setOnClickListener(clickListener);
        controls.playPauseButton.setOnClickListener(clickListener);
        controls.progressBar.setEventListener(gestureListener);
        controller = controls;
        controller.setEventListener(controlEvent);
        // The controller is added after the texture view, so it draws on top of the picture and
        // takes touches first.
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler = new Handler(Looper.getMainLooper(), handlerCallback);

        instance = this;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public long getDuration() {
        return duration;
    }

    public void setListener(PlayerListener l) {
        listener = l;
    }

    public void setMediaTitle(String title) {
        mediaTitle = title;
        // The title is stored and also passed to the controller, so the overlay shows the same
        // text that currentTitle returns.
        controller.setVideoTitle(title);
    }

    public void setProgressEnable(boolean enable) {
        progressEnabled = enable;
    }
}
