/*
 * These tests run the app's download engine end to end under Robolectric. A test serves in-memory
 * files from a local HTTP server and opens the downloads tab of the main screen. It then stores a
 * row in DownloadDbHelper and sends cmd_bus_add_download, so the page builds a task for that row.
 * Finally it waits on the row's complete flag or on the task's state. Helpers build the payloads:
 * seeded random bytes, MPEG-TS segments made by ffmpeg, AES-CBC copies of them and HLS playlists.
 * The screen, page and server are held in fields shared by the helpers. serve must run before add,
 * because add builds URLs from the server. openDownloads must also run before add, send and item,
 * because they read main and page.
 */
package video.download.tube.player.browse.blion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.ads.DownloadListFragment;
import app.browse.holder.CommandBus;
import app.click.DownloadItem;
import app.click.ImageItemHolder;
import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.downloadengine.EncryptedDownloadTask;
import app.downloadengine.FileDownloadTask;
import app.downloadengine.HlsDownloadTask;
import app.util2.AppUtils;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.SvcMain;

/** The download engine (jobs 34-41), driven through the command bus of the real downloads page. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    /**
     * The 16 ASCII bytes form the AES-128 key used to encrypt segments, and tests also serve it as
     * the key file; the wrong-key test serves a different 16-byte string instead.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    /**
     * The controller is kept so closeScreen can drive the activity through pause, stop and
     * destroy.
     */
    private ActivityController<AcyMain> screen;
    private AcyMain main;
    /**
     * Null while no screen is open; closeScreen uses it as its guard, so calling it twice does
     * nothing the second time.
     */
    private DownloadListFragment page;
    /**
     * Stays null until serve runs, which is why close checks it.
     */
    private TestHost.Server server;

    /** A new process: the app's static download state starts empty (Robolectric keeps statics). */
    private void freshProcess() {
        // Resetting these statics makes the next openDownloads rebuild the executor, the database
        // helper and the HLS task registry, so the resume test sees tasks rebuilt from the stored
        // row rather than objects left in static fields.
        DownloadExecutor.initialized = false;
        DownloadDbHelper.instance = null;
        HlsDownloadTask.instances.clear();
    }

    @After
    public void close() {
        // The screen closes first, so the tasks are stopped before the server they read from shuts
        // down.
        closeScreen();
        if (server != null) {
            server.stop();
        }
        TestHost.endProcess();
    }

    /** Stops the running tasks and destroys the screen, as when the process ends. */
    private void closeScreen() {
        if (page != null) {
            // Entries are cast to DownloadItem; those with no config or no running task are
            // skipped.
            for (Object o : page.items) {
                DownloadConfig c = ((DownloadItem) o).task;
                if (c != null && c.task != null) {
                    c.task.stop();
                }
            }
            // Clearing page afterwards lets close call this again after a test has already closed
            // the screen.
            screen.pause().stop().destroy();
            page = null;
        }
    }

    /** Starts the main screen and opens the downloads tab with the bottom bar. */
    private void openDownloads() {
        TestHost.guideDone();
        screen = Robolectric.buildActivity(AcyMain.class).setup();
        main = screen.get();
        // The tap on the bottom bar creates the downloads fragment later, so the wait allows up to
        // 5 s for both the fragment and its item list to exist.
        main.findViewById(R.id.bottom_function).performClick();
        TestHost.waitFor("downloads page", 5000, () -> main.downloadListFragment != null && main.downloadListFragment.items != null);
        page = main.downloadListFragment;
    }

    private TestHost.Server serve(Map<String, byte[]> files) throws Exception {
        // Every file this server holds is sent as application/octet-stream, playlists included.
        server = new TestHost.Server(files, "application/octet-stream");
        return server;
    }

    /** Stores a download row and sends cmd_bus_add_download, as the sniff sheet does. */
    private DownloadItem add(int type, int category, String name, String suffix, String path) {
        String url = server.url(path);
        // The ident is name plus type, for example "r" and 106 give "r106", which is the temp-file
        // name the resume test writes ahead of time.
        int id = DownloadDbHelper.getInstance().insertDownload(type, category, 0, name, suffix, url, url, 0, name + type, 2, null);
        send(id);
        // The page adds the row asynchronously, so this polls for up to 2 s until a row with the
        // new id is listed.
        TestHost.waitFor("row", 2000, () -> item(id) != null);
        return item(id);
    }

    private void send(int id) {
        Bundle params = new Bundle();
        params.putInt("id", id);
        // The command carries only the row id; the page reads the rest of the row from the
        // database.
        CommandBus.sendCommand(main, "cmd_bus_add_download", params);
        // A frame passes, so the list lays out its new row as on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private DownloadItem item(int id) {
        for (Object o : page.items) {
            DownloadItem item = (DownloadItem) o;
            // Header rows have no config and are skipped; the first row whose id matches is
            // returned, and null if none is listed.
            if (item.task != null && item.task.id == id) {
                return item;
            }
        }
        return null;
    }

    private static boolean complete(DownloadItem item) {
        // Completion is read from the database row, not from what the page shows.
        return DownloadDbHelper.getInstance().queryById(item.task.id).complete;
    }

    private static void waitDone(DownloadItem item) {
        TestHost.waitFor("download " + item.task.name, 20000, () -> complete(item));
    }

    private static void waitState(DownloadItem item, int state) {
        // item.task.task is the running task, and its state code is compared as a plain number.
        TestHost.waitFor("state " + state, 20000, () -> item.task.task.getState() == state);
    }

    private static File done(String name) {
        // Finished files sit in downloadDir under name plus suffix, for example "a" and ".bin"
        // give a.bin.
        return new File(DownloadExecutor.downloadDir, name);
    }

    private static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        // The fixed seed makes the content repeatable: the same n and seed always yield the same
        // bytes.
        new java.util.Random(seed).nextBytes(b);
        return b;
    }

    private static byte[] join(byte[]... parts) {
        // Each part is appended by copying into a larger array, so join of the 500- and 700-byte
        // junk parts gives 1200 bytes in order.
        byte[] all = new byte[0];
        for (byte[] p : parts) {
            byte[] next = Arrays.copyOf(all, all.length + p.length);
            System.arraycopy(p, 0, next, all.length, p.length);
            all = next;
        }
        return all;
    }

    /** Tiny MPEG-TS segments of one second, made by ffmpeg from a test pattern. */
    private static byte[][] segments(int n) throws Exception {
        File dir = Files.createTempDirectory("ts").toFile();
        // ffmpeg must be on the PATH. With rate 5 and -g 5, each one-second segment starts on a
        // keyframe. -hls_list_size 0 keeps every segment, and they are named s0.ts onward.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=size=32x24:rate=5:duration=" + n, "-c:v", "mpeg2video", "-g", "5", "-f", "hls",
                "-hls_time", "1", "-hls_list_size", "0", "-hls_segment_filename",
                new File(dir, "s%d.ts").getPath(), new File(dir, "p.m3u8").getPath()).inheritIO().start();
        // A non-zero exit fails the test here, before any segment file is read.
        assertEquals(0, p.waitFor());
        byte[][] out = new byte[n][];
        for (int i = 0; i < n; i++) {
            // If ffmpeg cut fewer than n segments, reading the missing s<i>.ts throws.
            out[i] = Files.readAllBytes(new File(dir, "s" + i + ".ts").toPath());
        }
        return out;
    }

    /** AES-128 of an HLS segment: CBC, PKCS#7 padding, the IV a big-endian number. */
    private static byte[] aes(byte[] data, byte[] key, long iv) throws Exception {
        // The IV's low 8 bytes go big-endian into the last 8 of the 16 and the rest stay zero; iv
        // 5 gives v[15] = 5, which matches IV=0x5 in the key tag.
        byte[] v = new byte[16];
        for (int i = 0; i < 8; i++) {
            v[15 - i] = (byte) (iv >> (8 * i));
        }
        // Java's PKCS5Padding for AES pads to 16-byte blocks, which is the same padding as PKCS#7.
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(v));
        return c.doFinal(data);
    }

    /** A playlist of the segments (seg0.ts...) under dir, with the given header lines. */
    private static void playlist(Map<String, byte[]> files, String dir, String head, byte[][] segs, boolean end) {
        // Header lines such as EXT-X-KEY or MEDIA-SEQUENCE come right after the target duration.
        // Segment URIs are relative names like seg0.ts, so a client resolves them against the
        // playlist's own directory.
        StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:1\n").append(head);
        for (int i = 0; i < segs.length; i++) {
            list.append("#EXTINF:1.0,\nseg").append(i).append(".ts\n");
            files.put(dir + "seg" + i + ".ts", segs[i]);
        }
        // For dir "/v/" the list is stored at /v/index.m3u8; without EXT-X-ENDLIST a client treats
        // it as live.
        files.put(dir + "index.m3u8", list.append(end ? "#EXT-X-ENDLIST\n" : "").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isMp4(File f) throws Exception {
        byte[] b = Files.readAllBytes(f.toPath());
        // An MP4 file starts with a 4-byte box size followed by the box type "ftyp", so bytes 4 to
        // 7 are compared.
        return b.length > 8 && new String(b, 4, 4, StandardCharsets.US_ASCII).equals("ftyp");
    }

    private Intent nextService(boolean started) {
        Application app = main.getApplication();
        // Takes the next started or stopped service intent recorded by the shadow application and
        // asserts that it targets SvcMain.
        Intent i = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
        assertNotNull(started ? "service started" : "service stopped", i);
        assertEquals(SvcMain.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Serves body at path after gate opens, honouring "Range: bytes=N-"; logs "path range". */
    private void serveRanges(String path, byte[] body, CountDownLatch gate) {
        // The handler blocks up to 10 s on gate before answering, so a test can check the queued
        // state while the request is held.
        server.http.createContext(path, ex -> {
            try {
                gate.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            String range = ex.getRequestHeaders().getFirst("Range");
            // A request without a Range header is logged as "path null".
            server.requests.add(path + " " + range);
            // All non-digits are stripped, so "bytes=1000-" gives 1000; with no header the whole
            // body is sent.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            if (from > 0) {
                ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            }
            // From offset 1000 of a 200000-byte body, the answer is 206 with 199000 bytes; from 0
            // it is 200 with the full body.
            ex.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, from, body.length - from);
            }
        });
    }

    @Test
    public void queuesAndDownloadsPlainFileUnderForegroundService() throws Exception {
        // The gate stays closed until the queued state has been checked, so the transfer cannot
        // finish first.
        byte[] body = bytes(300000, 1);
        serve(new HashMap<>());
        CountDownLatch gate = new CountDownLatch(1);
        serveRanges("/a.bin", body, gate);
        openDownloads();
        DownloadItem item = add(106, 2001, "a", ".bin", "/a.bin");
        // Queued: a file task runs, its row first under the pending header, the service is up.
        assertTrue(item.task.task instanceof FileDownloadTask);
        assertEquals(1001, item.task.task.getState());
        // Index 1 puts the row directly after the pending header at index 0.
        assertEquals(1, page.items.indexOf(item));
        assertEquals(1, page.pendingHeader.count);
        TestHost.waitFor("service", 2000, () -> shadowOf(main.getApplication()).peekNextStartedService() != null);
        // The service is built from the intent the app started, so its foreground notification can
        // be read.
        SvcMain svc = Robolectric.buildService(SvcMain.class, nextService(true)).create().get();
        ShadowService shadowSvc = shadowOf(svc);
        assertEquals(108890, shadowSvc.getLastForegroundNotificationId());
        assertEquals("notification_channel_id_01", shadowSvc.getLastForegroundNotification().getChannelId());

        gate.countDown();
        waitDone(item);
        assertArrayEquals(body, Files.readAllBytes(done("a.bin").toPath()));
        // The temp file named by the ident is gone once the download completes.
        assertFalse(new File(DownloadExecutor.tempDir, item.task.ident).exists());
        TestHost.waitFor("moved to completed", 2000, () -> page.completedHeader.count == 1 && page.pendingHeader.count == 0);
        assertTrue(main.getSharedPreferences("blion", 0).getBoolean("finish_first_downloaded", false));
        // A stop intent for SvcMain must have been recorded once the last download ended.
        nextService(false);

        // The same row sent again is already listed: no second row, no second request.
        int size = page.items.size();
        send(item.task.id);
        assertEquals(size, page.items.size());
        // serveRanges logs one entry per request, so a single entry shows the resend made no new
        // request.
        assertEquals(1, server.requests.size());
    }

    @Test
    public void resumesPartialFileWithRangeOrStartsOverWithout() throws Exception {
        byte[] body = bytes(200000, 2);
        Map<String, byte[]> files = new HashMap<>();
        files.put("/plain.bin", body);
        serve(files);
        serveRanges("/ranged.bin", body, new CountDownLatch(0));
        openDownloads();
        // r106 holds the first 1000 real bytes; p106 holds 1000 zero bytes for a path whose
        // handler ignores Range.
        Files.write(new File(DownloadExecutor.tempDir, "r106").toPath(), Arrays.copyOf(body, 1000));
        Files.write(new File(DownloadExecutor.tempDir, "p106").toPath(), new byte[1000]);
        DownloadItem ranged = add(106, 2001, "r", ".bin", "/ranged.bin");
        DownloadItem plain = add(106, 2001, "p", ".bin", "/plain.bin");
        waitDone(ranged);
        waitDone(plain);
        assertTrue(server.requests.contains("/ranged.bin bytes=1000-"));
        assertArrayEquals(body, Files.readAllBytes(done("r.bin").toPath()));
        // Getting the exact body for the plain path shows the zero-filled partial file was not
        // kept as a prefix.
        assertArrayEquals(body, Files.readAllBytes(done("p.bin").toPath()));
    }

    @Test
    public void failedFileStaysPendingAndIsScannedOnceFinished() throws Exception {
        serve(new HashMap<>());
        openDownloads();
        DownloadItem missing = add(106, 2001, "gone", ".bin", "/gone.bin");
        // The server has no /gone.bin, and the test waits until the task reports 1002.
        waitState(missing, 1002);
        assertFalse(complete(missing));
        assertFalse(done("gone.bin").exists());
        assertEquals(1, page.pendingHeader.count);
        // The default handler logs method and path, unlike serveRanges.
        assertTrue(server.requests.contains("GET /gone.bin"));

        // A finished file without its doneDir marker is handed to the media scanner when the page
        // opens, once.
        File file = done("old.mp3");
        Files.write(file.toPath(), bytes(100, 3));
        DownloadDbHelper db = DownloadDbHelper.getInstance();
        // The row is already marked complete, and its ident old102 names the marker file in
        // doneDir that the scan is expected to create.
        db.markComplete(db.insertDownload(102, 2001, 0, "old", ".mp3", "u", "u", 100, "old102", 1, null));
        closeScreen();
        // Reopening the page is what starts the scan of finished files.
        openDownloads();
        TestHost.waitFor("scan", 5000, () -> new File(DownloadExecutor.doneDir, "old102").exists());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        assertEquals(1, page.completedHeader.count);
        // A copy into the media store of a file that is not there is not reported as done.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertFalse(AppUtils.copyFileToMediaStore(main, done("none.bin").getPath(), Environment.DIRECTORY_DOWNLOADS, "none.bin"));
    }

    @Test
    public void downloadsEncryptedHlsVodIntoMp4() throws Exception {
        byte[][] ts = segments(3);
        byte[][] enc = new byte[3][];
        for (int i = 0; i < 3; i++) {
            // Every segment uses IV 5, matching the explicit IV attribute in the playlist's key
            // tag.
            enc[i] = aes(ts[i], KEY, 5);
        }
        Map<String, byte[]> files = new HashMap<>();
        files.put("/k.key", KEY);
        // The master list names one variant by a relative path, so the task must follow it to
        // /v/index.m3u8.
        files.put("/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1000\nv/index.m3u8\n".getBytes(StandardCharsets.UTF_8));
        playlist(files, "/v/", "#EXT-X-KEY:METHOD=AES-128,URI=\"/k.key\",IV=0x5\n", enc, true);
        serve(files);
        openDownloads();
        DownloadItem item = add(101, 2002, "vod", ".mp4", "/master.m3u8");
        assertTrue(item.task.task instanceof EncryptedDownloadTask);
        waitDone(item);
        assertTrue(isMp4(done("vod.mp4")));
        // The key is fetched once even though three segments use it.
        assertEquals(1, server.requests.stream().filter(r -> r.endsWith("k.key")).count());
        assertFalse(new File(DownloadExecutor.tempDir, item.task.ident).exists());
    }

    @Test
    public void hlsVodFailsOnWrongKeyAndIsJoinedWhenFfmpegCannot() throws Exception {
        byte[][] ts = segments(2);
        byte[][] junk = {bytes(500, 4), bytes(700, 5)};
        Map<String, byte[]> files = new HashMap<>();
        files.put("/bad/k.key", "fedcba9876543210".getBytes(StandardCharsets.US_ASCII));
        // The key tag has no IV, so the segments are encrypted with their sequence numbers 0 and
        // 1, but the served key differs from KEY.
        playlist(files, "/bad/", "#EXT-X-KEY:METHOD=AES-128,URI=\"k.key\"\n", new byte[][]{aes(ts[0], KEY, 0), aes(ts[1], KEY, 1)}, true);
        // Random bytes are not a stream ffmpeg can read, so the expected output is the segments
        // joined raw.
        playlist(files, "/junk/", "", junk, true);
        serve(files);
        openDownloads();
        DownloadItem bad = add(101, 2002, "bad", ".mp4", "/bad/index.m3u8");
        DownloadItem joined = add(101, 2002, "joined", ".mp4", "/junk/index.m3u8");
        waitState(bad, 1002);
        waitDone(joined);
        assertFalse(complete(bad));
        assertFalse(done("bad.mp4").exists());
        assertArrayEquals(join(junk), Files.readAllBytes(done("joined.mp4").toPath()));
    }

    /** Records a live stream (sequence IVs from MEDIA-SEQUENCE 7) until segment 7+n-1 is on disk. */
    private HlsDownloadTask record(DownloadItem item, int n) {
        HlsDownloadTask task = (HlsDownloadTask) item.task.task;
        // Sequence numbers start at 7, so with n = 4 the last file is 10.ts.
        TestHost.waitFor("segments", 10000, () -> new File(task.dir, (6 + n) + ".ts").exists());
        return task;
    }

    private void serveLive(byte[][] ts) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        files.put("/live/k.key", KEY);
        byte[][] enc = new byte[ts.length][];
        for (int i = 0; i < ts.length; i++) {
            // No IV attribute is given, so each segment uses its sequence number, 7 plus its
            // index.
            enc[i] = aes(ts[i], KEY, 7 + i);
        }
        playlist(files, "/live/", "#EXT-X-MEDIA-SEQUENCE:7\n#EXT-X-KEY:METHOD=AES-128,URI=\"k.key\"\n", enc, false);
        serve(files);
    }

    /** Posts to the recording's local server and returns its whole answer. */
    private static String post(HlsDownloadTask task, String head, String body) throws Exception {
        // A raw socket is used so the exact headers can be written; head must end each header with
        // \r\n, before the blank line and the body.
        try (Socket socket = new Socket("127.0.0.1", task.serverPort)) {
            socket.setSoTimeout(5000);
            socket.getOutputStream().write(("POST /" + task.config.ident + "/live.m3u8 HTTP/1.1\r\n"
                    + "Content-Type: text/plain\r\n" + head + "\r\n" + body).getBytes(StandardCharsets.UTF_8));
            // Reads until the server closes the connection.
            return new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private ImageItemHolder holder(DownloadItem item) {
        return (ImageItemHolder) page.recyclerView.H(page.items.indexOf(item));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordsLiveStreamAndMergesWhenStopped() throws Exception {
        byte[][] ts = segments(4);
        serveLive(ts);
        openDownloads();
        // Another program holds the port the recorder would take first.
        ServerSocket taken = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // Pointing portCounter at the held port makes the recorder's first choice collide.
        HlsDownloadTask.portCounter = taken.getLocalPort();
        DownloadItem item = add(103, 2003, "live", "", "/live/index.m3u8");
        HlsDownloadTask task = record(item, 4);
        taken.close();
        // A second recording that ends leaves the first one's local server serving.
        DownloadItem other = add(103, 2003, "other", "", "/live/index.m3u8");
        record(other, 4);
        // Tapping toggle stops the second recording, and the test waits for state 1002.
        holder(other).toggleIcon.performClick();
        waitState(other, 1002);
        for (int i = 0; i < 4; i++) {
            // Files 7.ts to 10.ts must equal the plain segments, which shows they were decrypted
            // with the sequence IVs.
            assertArrayEquals(ts[i], Files.readAllBytes(new File(task.dir, (7 + i) + ".ts").toPath()));
        }
        // The first record is the segment name, then its duration, then a boolean.
        try (DataInputStream log = new DataInputStream(new FileInputStream(task.configFile))) {
            assertEquals("7.ts", log.readUTF());
            assertEquals(1.0f, log.readFloat(), 0f);
            assertFalse(log.readBoolean());
        }
        String live;
        URLConnection local = new URL(task.getPlaylistUrl()).openConnection();
        local.setReadTimeout(5000);
        try (InputStream in = local.getInputStream()) {
            live = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The local playlist keeps the source's sequence start of 7 and lists its last segment,
        // 10.ts.
        assertTrue(live, live.contains("#EXT-X-MEDIA-SEQUENCE:7") && live.contains("\n10.ts"));
        // A page of another site is not let read the server's answers; a body too large to hold
        // fails only its request, no thread dies.
        String answer = post(task, "Origin: https://example.com\r\nContent-Length: 3\r\n", "a=1");
        assertTrue(answer, answer.contains("#EXTM3U") && !answer.contains("Access-Control-Allow-Origin"));
        CountDownLatch crashed = new CountDownLatch(1);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler is swapped for a latch, so any thread that dies from the huge
        // Content-Length counts it down; finally restores the old handler.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashed.countDown());
        try {
            post(task, "Content-Length: 2147483647\r\n", "");
            assertFalse(crashed.await(1, TimeUnit.SECONDS));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Job 40: the first segment's frame is kept as thumb.png and shown in the row (files are
        // decoded as on a device in the native graphics mode).
        TestHost.waitFor("thumbnail", 5000, () -> holder(item).thumbView.getDrawable() instanceof BitmapDrawable);
        assertEquals(task.thumbFile.getAbsolutePath(), task.getThumbPath());
        // 32 is the frame width that ffmpeg produced.
        assertEquals(32, ((BitmapDrawable) holder(item).thumbView.getDrawable()).getBitmap().getWidth());

        // Registering stats for tempDir gives the merge's storage check enough space.
        ShadowStatFs.registerStats(DownloadExecutor.tempDir, 100000, 100000, 100000);
        holder(item).actionIcon.performClick();
        waitDone(item);
        assertTrue(isMp4(done("live.mp4")));
        TestHost.waitFor("moved to completed", 2000, () -> page.completedHeader.count == 1);
    }

    @Test
    public void resumedRecordingMergesOnlyWithTwiceTheSpace() throws Exception {
        // Three segments are served, so record waits for 9.ts.
        serveLive(segments(3));
        openDownloads();
        DownloadItem item = add(103, 2003, "rec", "", "/live/index.m3u8");
        HlsDownloadTask first = record(item, 3);
        holder(item).toggleIcon.performClick();
        waitState(item, 1002);
        // This byte count must survive the restart.
        long recorded = first.downloadedBytes;

        // The app starts again: the task is rebuilt from the row and its config log.
        closeScreen();
        freshProcess();
        openDownloads();
        // The reopened page lists the same row id, and its task is rebuilt from that row.
        DownloadItem again = item(item.task.id);
        HlsDownloadTask task = (HlsDownloadTask) again.task.task;
        assertEquals(recorded, task.downloadedBytes);

        // No StatFs stats are registered for tempDir yet, and the test expects this merge to be
        // refused with a toast.
        holder(again).actionIcon.performClick();
        TestHost.waitFor("toast", 10000, () -> "Not enough storage space".equals(ShadowToast.getTextOfLatestToast()));
        // The merge thread lets go of the task (converting) only after reporting 1002; a tap before is ignored.
        TestHost.waitFor("merge ended", 20000, () -> task.getState() == 1002 && !task.converting);
        assertFalse(complete(again));
        // The refused merge keeps the recorded segments, so the task can still be merged.
        assertTrue(task.hasEnoughSegments());

        ShadowStatFs.registerStats(DownloadExecutor.tempDir, 100000, 100000, 100000);
        // With space registered, the same tap now completes the merge into rec.mp4.
        holder(again).actionIcon.performClick();
        waitDone(again);
        assertTrue(isMp4(done("rec.mp4")));
    }
}
