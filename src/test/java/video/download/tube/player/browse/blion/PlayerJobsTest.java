/*
 * Exercises the full-screen video player, its gesture and button controls, the live-recording
 * player and the floating audio player under Robolectric. Every media source is registered with
 * ShadowMediaPlayer as media info (a duration and a 100 ms preparation delay) or as an exception,
 * so shadow players prepare, play and complete as idle() moves the paused main looper's clock.
 * Finished videos are opened the way the download list opens them, through AcyPlayer.launch. Live
 * tests serve a playlist from a mutable map on TestHost.Server, start a recording through the
 * command bus and then watch it; changing the map while the test runs grows or ends the stream.
 * Each test ends with TestHost.endProcess.
 */
package video.download.tube.player.browse.blion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import app.browse.holder.CommandBus;
import app.click.ImageItemHolder;
import app.download2.DownloadDbHelper;
import app.downloadengine.HlsDownloadTask;
import app.player.ControlOverlay;
import app.player.GestureControlView;
import app.player.VideoPlayer;
import eddy.base.media.CLAudioPlayer;
import eddy.base.media.VideoProgress;
import video.download.tube.player.browse.blion.primary.AcyLivePlayer;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.AcyPlayer;

/** Jobs 51-54: the full-screen player, its controls, the live player and the floating audio player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    /**
     * The Robolectric application, used to build intents, resolve the files directory and reach
     * system services and settings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void endProcess() {
        TestHost.endProcess();
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs what falls due, which also
        // moves the shadow media players' positions.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Runs the main looper with its clock moving (the live player polls every 200 ms) until the condition holds.
    private static void await(String what, BooleanSupplier condition) {
        // The 20 s limit is wall-clock time; each round moves the looper 50 ms and then sleeps 20
        // ms for real so the recording and server threads can progress, and a timeout throws with
        // the wait's name.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static ShadowMediaPlayer shadow(MediaPlayer mp) {
        // Gives the shadow whose state, volume and source the tests check.
        return Shadows.shadowOf(mp);
    }

    private static int icon(ImageView view) {
        // The resource id the image's drawable was created from, compared with R.mipmap icons.
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    // A finger put down at (x, y) that passes the touch slop and then goes on to (x + dx, y + dy).
    private static void swipe(View root, GestureControlView g, float x, float y, float dx, float dy) {
        // Down at t, then up at t+30; with no offset that is a tap.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0) {
            // The first move goes exactly touchSlop along each moving axis, in that axis'
            // direction, before the move to the full offset: dx = 2*slop moves first to +slop,
            // then to +2*slop.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE,
                    x + Math.signum(dx) * g.touchSlop, y + Math.signum(dy) * g.touchSlop, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Lets the gesture's posted work run.
        idle(10);
    }

    // A finished video opened the way the download list opens it (AcyPlayer.launch with a file URI).
    private ActivityController<AcyPlayer> openFinishedVideo(String name, int durationMs) {
        // The path is always clip.mp4 in the files directory whatever the name; name only becomes
        // the title.
        String uri = Uri.fromFile(new File(app.getFilesDir(), "clip.mp4")).toString();
        // A duration of durationMs and a 100 ms preparation delay; the idle(500) below covers the
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(durationMs, 100));
        Activity list = Robolectric.setupActivity(Activity.class);
        AcyPlayer.launch(list, name, uri);
        // launch() is called from a plain activity and the intent it started is taken from that
        // activity's shadow, then built into AcyPlayer through create, start and resume.
        Intent intent = Shadows.shadowOf(list).getNextStartedActivity();
        ActivityController<AcyPlayer> c = Robolectric.buildActivity(AcyPlayer.class, intent).setup();
        idle(500);
        return c;
    }

    private AcyMain startMain() {
        TestHost.guideDone();
        AcyMain main = TestHost.start(AcyMain.class, null);
        idle(100);
        return main;
    }

    // Records a live stream as the downloads page does (row in the DB, cmd_bus_add_download) and
    // returns its task once it has recorded that many segments.
    private static HlsDownloadTask record(AcyMain main, TestHost.Server server, String ident, int segments) {
        // Opens the downloads tab first, then inserts a type 103 row with the server's playlist
        // and page URLs and sends its id with cmd_bus_add_download.
        main.findViewById(R.id.bottom_function).performClick();
        idle(100);
        int id = DownloadDbHelper.getInstance().insertDownload(103, 2003, 0, "Live show", "mp4",
                server.url("/live/index.m3u8"), server.url("/page"), 0, ident, 1, null);
        Bundle params = new Bundle();
        params.putInt("id", id);
        CommandBus.sendCommand(main, "cmd_bus_add_download", params);
        idle(100);
        HlsDownloadTask task = null;
        // Picks the task with this ident from HlsDownloadTask.instances; if several match, the
        // last one wins.
        for (Object o : HlsDownloadTask.instances) {
            if (((HlsDownloadTask) o).config.ident.equals(ident)) {
                task = (HlsDownloadTask) o;
            }
        }
        HlsDownloadTask found = task;
        // found is a final copy so the lambda can read it; the wait ends once enough segments are
        // recorded.
        await("recorded segments", () -> found.recentSegments.size() >= segments);
        return found;
    }

    // The user taps the live row of the downloads page: AcyLivePlayer opens on its ident.
    private static ActivityController<AcyLivePlayer> watch(AcyMain main, HlsDownloadTask task) {
        ((ImageItemHolder) main.downloadListFragment.recyclerView.H(1)).rootView.performClick();
        // Tapping the live row must start an activity for this task's ident; the player's media
        // info is registered on the task's own playlist URL, with 600000 ms and 100 ms.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(task.config.ident, intent.getStringExtra("ident"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(task.getPlaylistUrl()), new ShadowMediaPlayer.MediaInfo(600000, 100));
        ActivityController<AcyLivePlayer> c = Robolectric.buildActivity(AcyLivePlayer.class, intent).setup();
        idle(300);
        return c;
    }

    private static byte[] playlist(int segments) {
        // Each segment lasts 2.5 s and is named segN.ts: playlist(2) lists 5 s and playlist(3)
        // lists 7.5 s.
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < segments; i++) {
            b.append("#EXTINF:2.5,\nseg").append(i).append(".ts\n");
        }
        return b.toString().getBytes();
    }

    private static Map<String, byte[]> liveFiles(int segments) {
        // A ConcurrentHashMap because tests edit it while server threads read it; the three
        // 1024-byte segments always exist, so the playlist can grow to three.
        Map<String, byte[]> files = new ConcurrentHashMap<>();
        files.put("/live/index.m3u8", playlist(segments));
        for (int i = 0; i < 3; i++) {
            files.put("/live/seg" + i + ".ts", new byte[1024]);
        }
        return files;
    }

    @Test
    public void playsFinishedVideo() {
        // 65000 ms is shown as "01:05".
        ActivityController<AcyPlayer> c = openFinishedVideo("My clip", 65000);
        VideoPlayer player = c.get().playerView;
        GestureControlView g = player.controller;
        assertEquals("My clip", text(g.videoTitle));
        assertEquals("01:05", text(g.durationView));
        assertEquals(State.STARTED, shadow(player.mediaPlayer).getState());
        assertEquals(R.mipmap.ic_pause, icon(g.playButton));
        // Three seconds of clock give "00:03", and 3000 / 65000 is about 0.046, above the 0.04
        // bound.
        idle(3000);
        assertTrue(text(g.currentTimeView), text(g.currentTimeView).startsWith("00:03"));
        assertTrue(g.progressBar.getMajor() > 0.04f);

        c.pause();
        idle(10);
        assertEquals(State.PAUSED, shadow(player.mediaPlayer).getState());
        assertEquals(R.mipmap.ic_play, icon(g.playButton));
        // The player is kept first so its state can still be checked after destroy.
        MediaPlayer mp = player.mediaPlayer;
        c.stop().destroy();
        idle(10);
        assertEquals(State.END, shadow(mp).getState());
    }

    @Test
    public void remoteVideoThatFailsCanBeRetried() {
        // As the download list opens a running download: the source URL and its request headers.
        String url = "http://127.0.0.1:9/v.mp4";
        // Opening this URL fails with an IOException, so no player remains, no spinner shows and
        // the play icon is offered.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("404"));
        Intent intent = new Intent(app, AcyPlayer.class).putExtra("name", "Remote")
                .putExtra("uri", url).putExtra("header", "{\"Referer\":\"http://127.0.0.1:9/page\"}");
        AcyPlayer acy = Robolectric.buildActivity(AcyPlayer.class, intent).setup().get();
        idle(500);
        VideoPlayer player = acy.playerView;
        assertEquals("http://127.0.0.1:9/page", player.headers.get("Referer"));
        assertNull(player.mediaPlayer);
        assertEquals(View.GONE, player.controller.bufferingView.getVisibility());
        assertEquals(R.mipmap.ic_play, icon(player.controller.playButton));

        // Clears the registered exception so a play click can open the URL with real media info.
        ShadowMediaPlayer.resetStaticState();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 100));
        player.controller.playButton.performClick();
        idle(500);
        assertEquals(State.STARTED, shadow(player.mediaPlayer).getState());

        // A network error while playing stops the player; play opens the source again.
        shadow(player.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004);
        assertNull(player.mediaPlayer);
        assertEquals("00:00", text(player.controller.currentTimeView));
        player.controller.playButton.performClick();
        idle(500);
        assertEquals(State.STARTED, shadow(player.mediaPlayer).getState());
    }

    @Test
    public void playbackEndsOrLosesAudioFocus() {
        ActivityController<AcyPlayer> c = openFinishedVideo("Short", 2000);
        VideoPlayer player = c.get().playerView;
        MediaPlayer first = player.mediaPlayer;
        // Prepare 100 ms plus 2000 ms of play ends within 2500 ms, after which the player is
        // released and the field is null.
        idle(2500);
        assertNull(player.mediaPlayer);
        assertEquals(State.END, shadow(first).getState());
        assertEquals(R.mipmap.ic_play, icon(player.controller.playButton));
        // Play after the end starts the video again from the beginning.
        player.controller.playButton.performClick();
        idle(500);
        assertEquals(State.STARTED, shadow(player.mediaPlayer).getState());
        assertTrue(player.mediaPlayer.getCurrentPosition() < 1000);

        // Another app takes the audio focus for good: the video pauses.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // AUDIOFOCUS_LOSS is delivered to the listener of the last focus request the player made.
        Shadows.shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        idle(10);
        assertEquals(State.PAUSED, shadow(player.mediaPlayer).getState());
    }

    @Test
    public void gesturesSeekSetVolumeAndBrightness() {
        // 102 / 255 = 0.4 is where the brightness gesture starts.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        ActivityController<AcyPlayer> c = openFinishedVideo("clip", 65000);
        VideoPlayer player = c.get().playerView;
        GestureControlView g = player.controller;
        View root = c.get().getWindow().getDecorView();
        int w = g.getWidth();
        int h = g.getHeight();
        int slop = g.touchSlop;

        // A tap hides the controls, a second shows them, and they hide by themselves while playing.
        swipe(root, g, w * 0.3f, h * 0.4f, 0, 0);
        assertEquals(View.GONE, g.controlsTop.getVisibility());
        swipe(root, g, w * 0.3f, h * 0.4f, 0, 0);
        assertEquals(View.VISIBLE, g.controlsTop.getVisibility());
        assertEquals(View.VISIBLE, g.rightPanel.getVisibility());
        idle(4100);
        assertEquals(View.GONE, g.controlsTop.getVisibility());

        // Right half down: one volume step per slop, from 50 to 40.
        swipe(root, g, w * 0.8f, h * 0.2f, 0, 11 * slop);
        // Travel of 11 slops gives 10 steps, from 50 to 40; the asserts pair volume 40 with a left
        // volume of 0.8, which is volume / 50.
        assertEquals(40f, player.volume, 0f);
        assertEquals(0.8f, shadow(player.mediaPlayer).getLeftVolume(), 1e-4f);
        // Left half up: brightness from the system's 102/255 up 0.05 per slop.
        swipe(root, g, w * 0.2f, h * 0.8f, 0, -5 * slop);
        // Five slops up gives four steps of 0.05 on top of 0.4, which is 0.6; the indicator is
        // hidden once the finger lifts.
        assertEquals(0.6f, c.get().getWindow().getAttributes().screenBrightness, 1e-4f);
        assertEquals(View.GONE, g.gestureIndicator.getVisibility());

        // Sideways: one second per slop/12 px, seeking from where the video is.
        long from = player.mediaPlayer.getCurrentPosition();
        // Two slops sideways at 12 s per slop gives the 24 s to 24.5 s window asserted below;
        // idle(200) lets the seek settle.
        swipe(root, g, w * 0.2f, h * 0.5f, 2 * slop, 0);
        idle(200);
        long at = player.mediaPlayer.getCurrentPosition();
        assertTrue(from + " -> " + at, at >= from + 24000 && at < from + 24500);
        assertEquals(State.STARTED, shadow(player.mediaPlayer).getState());
        assertEquals(View.GONE, g.seekPreview.getVisibility());

        // Releasing the seek bar at its middle seeks to the middle of the video.
        VideoProgress bar = g.progressBar;
        long t = SystemClock.uptimeMillis();
        // A down and up at the bar's middle seek to 65000 / 2 = 32500 ms, within 200 ms.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 5, 0));
        idle(100);
        assertEquals(65000 / 2, player.mediaPlayer.getCurrentPosition(), 200);
    }

    @Test
    public void controlButtonsMuteSpeedRotateAndClose() {
        ActivityController<AcyPlayer> c = openFinishedVideo("clip", 65000);
        VideoPlayer player = c.get().playerView;
        GestureControlView g = player.controller;
        // Mute sets the left volume to 0 and shows the volume-off icon; unmuting restores 0.6,
        // which is volume 30 / 50.
        g.muteButton.performClick();
        assertEquals(0f, shadow(player.mediaPlayer).getLeftVolume(), 0f);
        assertEquals(R.mipmap.ic_volume_off, icon(g.muteButton));
        g.muteButton.performClick();
        assertEquals(0.6f, shadow(player.mediaPlayer).getLeftVolume(), 1e-4f);
        assertEquals(30f, player.volume, 0f);

        // Each option of the speed panel sets the rate its label names.
        ViewGroup options = (ViewGroup) g.speed2View.getParent();
        for (int i = 0; i < options.getChildCount(); i++) {
            g.speedLabel.performClick();
            assertEquals(View.VISIBLE, g.speedPanel.getVisibility());
            TextView option = (TextView) options.getChildAt(i);
            option.performClick();
            String label = text(option);
            assertEquals(label, text(g.speedLabel));
            assertEquals(Float.parseFloat(label.replace("X", "")), player.speed, 0f);
            assertEquals(View.GONE, g.speedPanel.getVisibility());
        }
        // The play button pauses and then restarts the same player.
        g.playButton.performClick();
        idle(10);
        assertEquals(State.PAUSED, shadow(player.mediaPlayer).getState());
        g.playButton.performClick();
        idle(10);
        assertEquals(State.STARTED, shadow(player.mediaPlayer).getState());

        // A wide video turns the screen to landscape until the user rotates it himself.
        MediaPlayer.OnVideoSizeChangedListener size = ReflectionHelpers.getField(player.mediaPlayer, "mOnVideoSizeChangedListener");
        size.onVideoSizeChanged(player.mediaPlayer, 1280, 720);
        // A 1280x720 video asks for orientation 11, SCREEN_ORIENTATION_USER_LANDSCAPE.
        assertEquals(11, c.get().getRequestedOrientation());
        // The landscape qualifier makes the rotate button see a landscape screen, and it then asks
        // for 12, SCREEN_ORIENTATION_USER_PORTRAIT.
        RuntimeEnvironment.setQualifiers("+land");
        g.rightIcon.performClick();
        assertEquals(12, c.get().getRequestedOrientation());
        // A later size report leaves the user's choice in place.
        size.onVideoSizeChanged(player.mediaPlayer, 1280, 720);
        assertEquals(12, c.get().getRequestedOrientation());

        g.backView.performClick();
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void watchesLiveRecording() throws Exception {
        Map<String, byte[]> files = liveFiles(2);
        TestHost.Server server = new TestHost.Server(files, "application/vnd.apple.mpegurl");
        try {
            AcyMain main = startMain();
            HlsDownloadTask task = record(main, server, "live_watch", 2);
            // The first player made cannot open the playlist: it is let go and the playlist opens again.
            int[] made = {0};
            // made is an array so the lambda can count player creations; only the first player
            // gets null media info.
            ShadowMediaPlayer.setCreateListener((mp, s) -> ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(task.getPlaylistUrl()),
                    made[0]++ == 0 ? null : new ShadowMediaPlayer.MediaInfo(600000, 100)));
            ActivityController<AcyLivePlayer> c = watch(main, task);
            AcyLivePlayer live = c.get();
            ControlOverlay overlay = live.playerView.controlOverlay;
            assertEquals(Uri.parse(task.getPlaylistUrl()), shadow(live.playerView.mediaPlayer).getSourceUri());
            // The task serves its own playlist on a local port under its ident.
            assertEquals("http://127.0.0.1:" + task.serverPort + "/live_watch/live.m3u8", task.getPlaylistUrl());
            assertEquals(State.STARTED, shadow(live.playerView.mediaPlayer).getState());
            assertEquals("Live show", text(overlay.title));
            // Two 1024-byte segments show as "2.0K", and two 2.5 s segments as "00:05".
            assertEquals("2.0K", text(overlay.length));
            assertEquals("00:05", text(overlay.time));
            // What the player reads: a live playlist (no end tag) of the recorded segments.
            HttpURLConnection con = (HttpURLConnection) new URL(task.getPlaylistUrl()).openConnection();
            String body = new String(con.getInputStream().readAllBytes());
            assertTrue(body, body.contains("#EXTINF:2.5,\n0.ts\n#EXTINF:2.5,\n1.ts") && !body.contains("ENDLIST"));

            // A new segment shows up in the overlay.
            files.put("/live/index.m3u8", playlist(3));
            await("third segment", () -> text(overlay.length).equals("3.0K"));
            assertEquals("00:07", text(overlay.time));

            // Play/pause on the overlay pauses the recording task and shows the paused-live icon.
            overlay.playPauseButton.performClick();
            assertTrue(task.paused);
            assertEquals(R.mipmap.ic_live_paused, icon(overlay.playPauseButton));
            // The settings button stops the recording and closes the player.
            overlay.settingsButton.performClick();
            assertFalse(task.running);
            assertTrue(live.isFinishing());
            c.destroy();
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void livePlayerWaitsForSegmentsAndClosesWhenRecordingEnds() throws Exception {
        Map<String, byte[]> files = liveFiles(1);
        TestHost.Server server = new TestHost.Server(files, "application/vnd.apple.mpegurl");
        try {
            AcyMain main = startMain();
            HlsDownloadTask task = record(main, server, "live_wait", 1);
            AcyLivePlayer live = watch(main, task).get();
            // One segment is not enough to play: the spinner shows and the player polls.
            assertNull(live.playerView.mediaPlayer);
            assertEquals(View.VISIBLE, live.playerView.overlay.getVisibility());
            // A second segment lets the polling player open the playlist.
            files.put("/live/index.m3u8", playlist(2));
            await("player", () -> live.playerView.mediaPlayer != null);
            idle(300);
            assertEquals(State.STARTED, shadow(live.playerView.mediaPlayer).getState());
            // The stream goes away: the recording stops and the player closes.
            files.remove("/live/index.m3u8");
            await("player closed", live::isFinishing);
            assertEquals(1002, task.state);
        } finally {
            server.stop();
        }
    }

    @Test
    public void livePlayerClosesWithoutSomethingToPlay() {
        // An ident no recording has closes the live player at once.
        Intent unknown = new Intent(app, AcyLivePlayer.class).putExtra("ident", "no_such_recording");
        assertTrue(Robolectric.buildActivity(AcyLivePlayer.class, unknown).setup().get().isFinishing());
        // Opened with no address at all: the live player closes, the other plays nothing.
        assertTrue(Robolectric.buildActivity(AcyLivePlayer.class, new Intent(app, AcyLivePlayer.class)).setup().get().isFinishing());
        assertNull(Robolectric.buildActivity(AcyPlayer.class, new Intent(app, AcyPlayer.class)).setup().get().playerView.mediaPlayer);

        // A live stream previewed from the sniff sheet (name, uri, header) that fails to play.
        String url = "http://127.0.0.1:9/live.m3u8";
        // A stream opened with name, uri and header plays with the bottom panel hidden; a -1004
        // error drops the player and closes the activity.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 100));
        Intent stream = new Intent(app, AcyLivePlayer.class).putExtra("name", "Stream").putExtra("uri", url)
                .putExtra("header", "{\"Referer\":\"http://127.0.0.1:9/\"}");
        AcyLivePlayer live = Robolectric.buildActivity(AcyLivePlayer.class, stream).setup().get();
        idle(300);
        assertEquals("Stream", text(live.playerView.controlOverlay.title));
        assertEquals(View.GONE, live.playerView.controlOverlay.bottomPanel.getVisibility());
        assertEquals(State.STARTED, shadow(live.playerView.mediaPlayer).getState());
        shadow(live.playerView.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004);
        assertNull(live.playerView.mediaPlayer);
        assertTrue(live.isFinishing());
    }

    @Test
    public void floatingAudioPlayer() {
        AcyMain main = startMain();
        String url = "http://127.0.0.1:9/song.mp3";
        // 200000 ms is shown as "03:20".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(200000, 100));
        // showMedia is static; the floating player checked is the one held by main.
        CLAudioPlayer.showMedia("Song", url);
        idle(500);
        CLAudioPlayer audio = main.audioPlayer;
        assertEquals(View.VISIBLE, audio.getVisibility());
        assertEquals("Song", text(audio.controller.titleView));
        assertEquals("03:20", text(audio.controller.durationView));
        assertEquals("Song", CLAudioPlayer.currentTitle());
        assertEquals(State.STARTED, shadow(audio.mediaPlayer).getState());
        idle(3000);
        assertTrue(text(audio.controller.currentTimeView).startsWith("00:03"));

        audio.controller.playPauseButton.performClick();
        idle(10);
        assertEquals(State.PAUSED, shadow(audio.mediaPlayer).getState());
        assertEquals(R.mipmap.ic_play, icon(audio.controller.playPauseButton));
        audio.controller.playPauseButton.performClick();
        idle(10);
        assertEquals(State.STARTED, shadow(audio.mediaPlayer).getState());

        VideoProgress bar = audio.controller.progressBar;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 5, 0));
        idle(100);
        // Releasing the bar at its middle seeks to 100000 ms, within 200 ms.
        assertEquals(200000 / 2, audio.mediaPlayer.getCurrentPosition(), 200);

        MediaPlayer mp = audio.mediaPlayer;
        // A click on controlsView closes the floating player: hidden, released and its title
        // cleared.
        audio.controller.controlsView.performClick();
        idle(10);
        assertEquals(View.GONE, audio.getVisibility());
        assertEquals(State.END, shadow(mp).getState());
        assertNull(CLAudioPlayer.currentTitle());
    }

    @Test
    public void audioEndsAndPlaysAgain() {
        AcyMain main = startMain();
        String url = "http://127.0.0.1:9/short.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 100));
        CLAudioPlayer.showMedia("Short", url);
        // 2600 ms covers the 100 ms preparation and 2000 ms of audio, so playback has ended.
        idle(2600);
        CLAudioPlayer audio = main.audioPlayer;
        assertNull(audio.mediaPlayer);
        assertEquals(1, audio.playState);
        assertEquals("00:00", text(audio.controller.currentTimeView));
        assertEquals(R.mipmap.ic_play, icon(audio.controller.playPauseButton));
        // Play after the end opens the same URL again in a new player.
        audio.controller.playPauseButton.performClick();
        idle(500);
        assertEquals(State.STARTED, shadow(audio.mediaPlayer).getState());
        assertEquals(Uri.parse(url), shadow(audio.mediaPlayer).getSourceUri());
    }
}
