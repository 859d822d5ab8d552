package com.bumptech.glide;

import adclient.HttpRequest;

import app.core.HttpResponse;
import app.core.PlayerControlBridge;
import app.downloadengine.HlsDownloadTask;
import app.downloadengine.SegmentInfo;
import app.player.GestureControlView;
import app.player.GestureListener;
import app.player.PlayerEventListener;
import app.player.VideoPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The app's listener that R8 moved into this package; a picks the kind, b is its target.
 * 12: request handler of the local server an HlsDownloadTask (b) runs for live playback;
 * 13: event listener of the floating audio player's controls (b = CLAudioPlayer);
 * 14: seek bar listener of AcyPlayer's controls (b = GestureControlView).
 */
public final class f_2 implements PlayerEventListener, GestureListener {
    public final int a;
    public final Object b;

    public f_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    // Kind 14: touching the bar restarts the 4 s auto-hide, so the controls stay while seeking.
    @Override
    public void onTap() {
        GestureControlView view = (GestureControlView) b;
        view.handler.removeCallbacks(view.hideRunnable);
        if (!view.paused) {
            view.handler.postDelayed(view.hideRunnable, 4000);
        }
    }

    // Kind 14: seeks to the released fraction of the duration, as a horizontal swipe does.
    @Override
    public void onProgressChanged(float progress) {
        GestureControlView view = (GestureControlView) b;
        VideoPlayer player = ((PlayerControlBridge) view.eventListener).player;
        if (player.mediaPlayer != null && player.duration > 0) {
            view.showBuffering();
            player.handler.removeMessages(4);
            player.handler.obtainMessage(4, (int) (progress * player.duration)).sendToTarget();
        }
    }

    /**
     * Kind 12: serves /ident/live.m3u8, a live playlist of the task's newest segments, and the
     * finished segment files it names. Everything else is 404.
     */
    public void l(HttpRequest request, HttpResponse response) throws IOException {
        HlsDownloadTask task = (HlsDownloadTask) b;
        String path = (String) request.path;
        String prefix = "/" + task.config.ident + "/";
        String name = path != null && path.startsWith(prefix) ? path.substring(prefix.length()) : "";
        if (name.equals("live.m3u8")) {
            response.send(200, "application/vnd.apple.mpegurl", livePlaylist(task).getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(task.dir, name);
        if (name.endsWith(".ts") && !name.startsWith("tmp_") && name.indexOf('/') < 0 && file.isFile()) {
            response.send(200, "video/mp2t", Files.readAllBytes(file.toPath()));
        } else {
            response.send(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // No end tag, so the player keeps reloading it while the recording grows.
    private static String livePlaylist(HlsDownloadTask task) {
        ArrayList<SegmentInfo> segments;
        synchronized (task.recentSegments) {
            segments = new ArrayList<SegmentInfo>(task.recentSegments);
        }
        float longest = 1.0F;
        for (SegmentInfo segment : segments) {
            longest = Math.max(longest, segment.duration);
        }
        StringBuilder text = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append((int) Math.ceil(longest))
                .append("\n#EXT-X-MEDIA-SEQUENCE:").append(segments.isEmpty() ? 0 : segments.get(0).sequence)
                .append('\n');
        for (SegmentInfo segment : segments) {
            text.append("#EXTINF:").append(segment.duration).append(",\n").append(segment.fileName).append('\n');
        }
        return text.toString();
    }
}
