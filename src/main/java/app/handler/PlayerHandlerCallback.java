/*
 * Turns player messages into MediaPlayer calls on the handler's single thread, so opening,
 * pausing, seeking, release and the progress tick for one player never overlap. handleMessage
 * picks the audio or video path by kind. Both paths read and write the player's mediaPlayer and
 * playState fields, and those fields gate each step. Message 1 leaves the player in state 2. In
 * this class, only message 3 sets the playing state, and only from paused.
 */
package app.handler;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Message;

import app.player.VideoPlayer;
import eddy.base.media.CLAudioPlayer;

/**
 * Message loop of a player on the main looper. Kind 2 drives a CLAudioPlayer, any other kind a
 * VideoPlayer. Messages: 1 open the uri and play, 2 pause, 3 resume, 4 seek to obj ms, 5 release,
 * 6 progress tick. States: 1 idle, 2 preparing, 3 playing, 4 paused.
 */
public final class PlayerHandlerCallback implements Handler.Callback {
    /**
     * The value 2 selects CLAudioPlayer and any other value selects VideoPlayer, so target must be
     * of the matching class or the cast in handleMessage throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public PlayerHandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 2) {
            audio((CLAudioPlayer) target, msg.what, msg.obj);
        } else {
            video((VideoPlayer) target, msg.what, msg.obj);
        }
        // Returns true for every what, unknown ones included, so the Handler's own handleMessage
        // never sees these messages.
        return true;
    }

    private static void audio(CLAudioPlayer player, int what, Object obj) {
        // This is a local copy. Case 1 replaces the player, so later steps use mp and also write
        // the field.
        MediaPlayer mp = player.mediaPlayer;
        AudioManager audio = (AudioManager) player.context.getSystemService(Context.AUDIO_SERVICE);
        switch (what) {
            case 1:
                // Any earlier MediaPlayer is released before a new one replaces it, so reopening
                // never leaves the old one alive.
                if (mp != null) {
                    mp.release();
                }
                player.controller.reset();
                mp = new MediaPlayer();
                player.mediaPlayer = mp;
                try {
                    mp.setDataSource(player.context, player.mediaUri, player.headers);
                    mp.setOnPreparedListener(player.prepareListener);
                    mp.setOnBufferingUpdateListener(player.bufferingListener);
                    mp.setOnCompletionListener(player.completionListener);
                    mp.setOnErrorListener(player.errorListener);
                    mp.setOnInfoListener(player.infoListener);
                    mp.setOnSeekCompleteListener(player.seekCompleteListener);
                    mp.setOnVideoSizeChangedListener(player.sizeListener);
                    if (player.surface != null) {
                        mp.setSurface(player.surface);
                    }
                    // Audio focus is requested before preparing, and the result is not checked.
                    audio.requestAudioFocus(player.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    // The player is set to state 2 before prepareAsync, so a pause, resume or seek
                    // that arrives while preparing is ignored, because those cases need state 3 or
                    // 4.
                    player.playState = 2;
                    mp.prepareAsync();
                } catch (Exception e) {
                    // A source that cannot be opened leaves the player idle.
                    mp.release();
                    // Clearing the field keeps later messages from touching a released player,
                    // since every case checks mp for null first.
                    player.mediaPlayer = null;
                    player.playState = 1;
                }
                break;
            case 2:
                // A pause only takes effect while playing. In any other state the message is
                // dropped. A pending tick then stops by itself because case 6 also needs state 3.
                if (mp != null && player.playState == 3) {
                    mp.pause();
                    player.playState = 4;
                    player.controller.playPauseButton.setImageResource(2131558456);
                }
                break;
            case 3:
                if (mp != null && player.playState == 4) {
                    mp.start();
                    player.playState = 3;
                    player.controller.playPauseButton.setImageResource(2131558455);
                    // Removing any queued tick before sending one keeps a single 500 ms chain.
                    // Without this, a quick pause and resume would leave two chains running and
                    // double the update rate.
                    player.handler.removeMessages(6);
                    player.handler.sendEmptyMessage(6);
                }
                break;
            case 4:
                if (mp != null && (player.playState == 3 || player.playState == 4)) {
                    // obj must be an Integer in milliseconds. Any other type fails the cast.
                    mp.seekTo((Integer) obj);
                }
                break;
            case 5:
                // The tick is removed before release so it cannot run on a released player.
                player.handler.removeMessages(6);
                if (mp != null) {
                    mp.release();
                    player.mediaPlayer = null;
                }
                // Focus is abandoned even when no player exists.
                audio.abandonAudioFocus(player.audioFocusListener);
                player.playState = 1;
                player.controller.reset();
                break;
            case 6:
                if (mp != null && player.playState == 3) {
                    long position = mp.getCurrentPosition();
                    player.controller.setTime(position);
                    // Before the duration is known it is zero, and dividing by it would give
                    // Infinity or NaN. Example: at 30000 ms of a 120000 ms file the major part is
                    // 0.25, and a bufferPercent of 60 gives a minor part of 0.6.
                    if (player.duration > 0) {
                        player.controller.progressBar.setMajor((float) position / player.duration);
                    }
                    player.controller.progressBar.setMinor(player.bufferPercent / 100.0F);
                    // The tick reschedules itself only while playing, so pausing or releasing ends
                    // the chain.
                    player.handler.sendEmptyMessageDelayed(6, 500L);
                }
                break;
        }
    }

    private static void video(VideoPlayer player, int what, Object obj) {
        MediaPlayer mp = player.mediaPlayer;
        AudioManager audio = (AudioManager) player.activity.getSystemService(Context.AUDIO_SERVICE);
        switch (what) {
            case 1:
                if (mp != null) {
                    mp.release();
                }
                // Unlike the audio path, the controller is not reset here. Instead it shows
                // buffering below and stops on failure.
                mp = new MediaPlayer();
                player.mediaPlayer = mp;
                try {
                    mp.setDataSource(player.activity, player.uri, player.headers);
                    mp.setOnPreparedListener(player.preparedListener);
                    mp.setOnBufferingUpdateListener(player.bufferingListener);
                    mp.setOnCompletionListener(player.completionListener);
                    mp.setOnErrorListener(player.errorListener);
                    mp.setOnInfoListener(player.infoListener);
                    mp.setOnSeekCompleteListener(player.seekCompleteListener);
                    mp.setOnVideoSizeChangedListener(player.videoSizeListener);
                    if (player.surface != null) {
                        mp.setSurface(player.surface);
                    }
                    // Volume runs 0..50 on the controls; a new MediaPlayer plays at 1x.
                    mp.setVolume(player.volume / 50.0F, player.volume / 50.0F);
                    // The speed is reset along with the new player, so case 3 later reapplies 1x
                    // and not a rate chosen for the previous source.
                    player.speed = 1.0F;
                    audio.requestAudioFocus(player.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    player.playState = 2;
                    player.controller.showBuffering();
                    mp.prepareAsync();
                } catch (Exception e) {
                    mp.release();
                    player.mediaPlayer = null;
                    player.playState = 1;
                    player.controller.stop();
                }
                break;
            case 2:
                // The same state rule as the audio path applies. A pause outside state 3 is
                // dropped.
                if (mp != null && player.playState == 3) {
                    mp.pause();
                    player.playState = 4;
                    player.controller.pause();
                }
                break;
            case 3:
                if (mp != null && player.playState == 4) {
                    mp.start();
                    // A rate picked while paused was only stored (VideoPlayer.setSpeed).
                    mp.setPlaybackParams(new PlaybackParams().setSpeed(player.speed));
                    player.playState = 3;
                    player.controller.play();
                    // As with audio, one pending tick is kept so updates stay at one every 500 ms.
                    player.handler.removeMessages(6);
                    player.handler.sendEmptyMessage(6);
                }
                break;
            case 4:
                if (mp != null && (player.playState == 3 || player.playState == 4)) {
                    mp.seekTo((Integer) obj);
                }
                break;
            case 5:
                // The video release leaves the controller as it was, whereas the audio release
                // resets it.
                player.handler.removeMessages(6);
                if (mp != null) {
                    mp.release();
                    player.mediaPlayer = null;
                }
                audio.abandonAudioFocus(player.audioFocusListener);
                player.playState = 1;
                break;
            case 6:
                // This is the same tick as the audio path, with the same zero-duration guard and
                // self-rescheduling while playing.
                if (mp != null && player.playState == 3) {
                    long position = mp.getCurrentPosition();
                    player.controller.setTime(position);
                    if (player.duration > 0) {
                        player.controller.progressBar.setMajor((float) position / player.duration);
                    }
                    player.controller.progressBar.setMinor(player.bufferPercent / 100.0F);
                    player.handler.sendEmptyMessageDelayed(6, 500L);
                }
                break;
        }
    }
}
