/*
 * Downloads the segments of an HLS stream into a per-item folder and keeps an append-only log of
 * finished segments in the config file. start launches a worker thread. downloadSegments fetches
 * each segment with retries, optional header bytes and AES decryption, then appends a log record.
 * The constructor replays that log to restore the totals and drop flagged segments.
 * prepareAndStart hands off to the merge, which tries two FFmpeg conversions and then a plain byte
 * join into target.mp4. The running, paused, converting and cancelled flags are shared between the
 * caller-facing methods and the worker, and state moves among 1001, 1002 and 1003.
 */
package app.downloadengine;

import app.ads.DownloadCallback;
import app.call.HttpCall;
import app.click.MultiHandler;
import app.download.BackgroundTask;
import app.download.DownloadCenter;
import app.download2.DownloadDbHelper;
import app.util.FileUtils;
import app.handlers.AppSetIdClient;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.net.HttpClients;
import app.request.HttpRequest;
import app.script.ScriptBuilder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.StatFs;
import android.text.TextUtils;

import com.coder.ffmpeg.utils.FFmpegUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class HlsDownloadTask implements DownloadTask {
    /**
     * Filled by register, which keeps only tasks whose config has a non-empty ident.
     */
    public static final ArrayList instances = new ArrayList();
    public static int maxItems = 2000;
    public static int portCounter = 18080;
    /**
     * Optional bytes written at the start of every downloaded segment file, ahead of the response
     * body.
     */
    public byte[] header;
    public final DownloadEventListener listener;
    public final DownloadConfig config;
    /**
     * Port placed in the URL built by getPlaylistUrl.
     */
    public int serverPort;
    public final File dir;
    public final File configFile;
    public final File thumbFile;
    public AppSetIdClient httpServer;
    public MultiHandler progressListener;
    /**
     * 1001 after start, 1002 when idle or after a merge ends, 1003 after a cancel from idle or
     * once a merge begins.
     */
    public int state;
    /**
     * Set by start and cleared by stop, cancel and prepareAndStart. The download loop checks it
     * before each segment and before each attempt.
     */
    public boolean running;
    /**
     * Volatile because the worker reads it once per finished segment. While it is set, finished
     * segments are not counted, and they are logged with the flag that makes later log reads
     * delete them.
     */
    public volatile boolean paused;
    /**
     * Once prepareAndStart sets this, start, cancel and any further prepareAndStart calls do
     * nothing.
     */
    public boolean converting;
    /**
     * Written by ConvertCallback during a merge and checked after each conversion attempt.
     */
    public boolean converted;
    public boolean cancelled;
    /**
     * downloadedBytes and downloadedProgress are totals over finished, unflagged segments: bytes
     * on disk and the summed segment durations.
     */
    public long downloadedBytes;
    public float downloadedProgress;
    /**
     * Holds the last ten finished segments. Access is guarded by synchronizing on the list itself.
     */
    public final ArrayList recentSegments = new ArrayList();
    public final com.bumptech.glide.f_2 requestHandler = new com.bumptech.glide.f_2(12, this);

    /**
     * Restores a task from its folder: leftover tmp_ files are removed and the config log is
     * replayed, so a resumed task reports what is already on disk.
     */
    public HlsDownloadTask(DownloadConfig config, DownloadCallback listener) {
        this.state = 1002;
        this.listener = listener;
        this.config = config;
        this.dir = new File(DownloadExecutor.tempDir, config.ident);
        if (!this.dir.exists()) {
            // mkdir creates only the last path level, so DownloadExecutor.tempDir must already
            // exist.
            this.dir.mkdir();
        }
        this.configFile = new File(this.dir, "config");
        this.thumbFile = new File(this.dir, "thumb.png");
        // A tmp_ file is a partial or still-encrypted leftover from an interrupted run, and it
        // would never be renamed into place.
        File[] files = this.dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (!file.isFile() || !file.getName().startsWith("tmp_"))
                    continue;
                file.delete();
            }
        }
        // With no log, or an empty one, both totals stay at zero.
        if (!this.configFile.exists() || this.configFile.length() <= 0L)
            return;
        long totalBytes = 0L;
        float totalDuration = 0.0f;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(this.configFile);
            DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(fileInputStream));
            // Each record holds a UTF file name, a float duration and a flag, in the order
            // downloadSegments writes them. For example, records a.ts (6.0, false, 1 MB on disk)
            // and b.ts (6.0, true) give totals of 6.0 and 1 MB, and b.ts is deleted.
            do {
                String filename = dataInputStream.readUTF();
                float duration = dataInputStream.readFloat();
                boolean discard = dataInputStream.readBoolean();
                File segmentFile = new File(this.dir, filename);
                if (discard) {
                    if (segmentFile.exists()) {
                        segmentFile.delete();
                        continue;
                    }
                    continue;
                }
                if (segmentFile.exists()) {
                    totalDuration += duration;
                    totalBytes += segmentFile.length();
                    continue;
                }
            } while (true);
        } catch (EOFException eOFException) {
            this.downloadedBytes = totalBytes;
            this.downloadedProgress = totalDuration;
        } catch (Exception exception) {
            this.running = false;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception exception) {
                }
            }
        }
    }

    /**
     * Fetches segments in list order and returns false only when a segment fails every attempt or
     * its rename fails. A null or empty list, a completed list, or a stop returns true. Segments
     * already on disk are skipped, so a restarted run resumes where it left off.
     */
    public static boolean downloadSegments(HlsDownloadTask hlsDownloadTask, ArrayList segments) {
        if (segments == null || segments.size() <= 0) {
            return true;
        }
        segments:
        for (int i = 0; hlsDownloadTask.running && i < segments.size(); i++) {
            SegmentInfo segmentInfo = (SegmentInfo) segments.get(i);
            File file = new File(hlsDownloadTask.dir, segmentInfo.fileName);
            File tmpFile = new File(hlsDownloadTask.dir, "tmp_" + segmentInfo.fileName);
            // Skips names whose canonical path leaves dir, such as ones containing ../, so no
            // segment is written outside the task folder.
            if (!isInsideDir(hlsDownloadTask.dir, file) || !isInsideDir(hlsDownloadTask.dir, tmpFile)) {
                continue;
            }
            if (file.exists()) {
                continue;
            }
            // Allows up to six attempts per segment. A failure jumps to the while test, so
            // attempts 0 to 5 run before the method gives up.
            int attempt = 0;
            do {
                // A stop jumps to the next outer iteration, whose running test ends the loop, and
                // the method returns true.
                if (!hlsDownloadTask.running) continue segments;
                try {
                    DownloadCenter builder = new DownloadCenter(18);
                    // Copies the task's request headers except chrome-proxy and Range, so no byte
                    // range from the original request is applied to segments.
                    HashMap headers = hlsDownloadTask.config.request;
                    if (headers != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                            String key = (String) entry.getKey();
                            if (TextUtils.equals(key, "chrome-proxy") || TextUtils.equals(key, "Range"))
                                continue;
                            builder.addHeader(key, (String) entry.getValue());
                        }
                    }
                    builder.url(segmentInfo.url);
                    HttpClient httpClient = HttpClients.getClient();
                    HttpRequest httpRequest = new HttpRequest(builder);
                    HttpResponse httpResponse = new HttpCall(httpClient, httpRequest).execute();
                    // A non-success response is closed and turned into an exception, so it counts
                    // as a failed attempt.
                    if (!httpResponse.successful) {
                        httpResponse.close();
                        throw new RuntimeException("fail");
                    }
                    // The body goes to a tmp_ file first. Only a fully written, decrypted file is
                    // renamed to the final name. Both streams and the response are closed on
                    // failure too.
                    try (BufferedInputStream bufferedInputStream = new BufferedInputStream(httpResponse.body.byteStream());
                         BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(tmpFile))) {
                        byte[] buffer = new byte[8192];
                        // The header is written before the body, so for encrypted segments it
                        // becomes part of the decrypted input.
                        if (hlsDownloadTask.header != null) {
                            bufferedOutputStream.write(hlsDownloadTask.header);
                        }
                        do {
                            int read;
                            if ((read = bufferedInputStream.read(buffer)) == -1) break;
                            bufferedOutputStream.write(buffer, 0, read);
                        } while (true);
                    } finally {
                        httpResponse.close();
                    }
                    EncryptionKey encryptionKey = segmentInfo.encryption;
                    // If the key has no IV, one is derived from the segment's sequence number.
                    // decryptFile returns a new tmp_..._d_ file and leaves the encrypted tmp_ file
                    // behind. Both names start with tmp_, so the constructor removes any such
                    // leftovers on a later load.
                    if (encryptionKey != null) {
                        tmpFile = HlsDownloadTask.decryptFile(tmpFile, encryptionKey.key, encryptionKey.iv != null ? encryptionKey.iv : BackgroundTask.sequenceIv(segmentInfo.sequence));
                    }
                    if (!tmpFile.renameTo(file)) {
                        // pushes the counter past the retry limit, so a failed rename is not retried
                        attempt = 99;
                        throw new RuntimeException("rename fail");
                    }
                    // The paused value is read once here. It decides both whether the segment is
                    // counted and which flag is written to the log.
                    boolean paused = hlsDownloadTask.paused;
                    if (!paused) {
                        hlsDownloadTask.downloadedProgress += segmentInfo.duration;
                        hlsDownloadTask.downloadedBytes += file.length();
                        hlsDownloadTask.listener.onProgress(hlsDownloadTask.config, hlsDownloadTask.downloadedBytes, hlsDownloadTask.downloadedProgress);
                        MultiHandler progressListener = hlsDownloadTask.progressListener;
                        if (progressListener != null) {
                            progressListener.onProgress(hlsDownloadTask.config, hlsDownloadTask.downloadedBytes, hlsDownloadTask.downloadedProgress);
                        }
                    }
                    String fileName = segmentInfo.fileName;
                    float duration = segmentInfo.duration;
                    try {
                        // The log is opened in append mode, so each finished segment adds one
                        // record. A failed log write is ignored. The segment then stays on disk
                        // but is neither counted on reload nor merged, because both read only the
                        // log.
                        BufferedOutputStream configStream = new BufferedOutputStream(new FileOutputStream(hlsDownloadTask.configFile, true));
                        DataOutputStream dataOutputStream = new DataOutputStream(configStream);
                        dataOutputStream.writeUTF(fileName);
                        dataOutputStream.writeFloat(duration);
                        dataOutputStream.writeBoolean(paused);
                        configStream.flush();
                        configStream.close();
                    } catch (Exception exception) {
                        exception.toString();
                    }
                    attempt = 0;
                } catch (Exception exception) {
                    // Goes to the while test, which starts another attempt until the counter
                    // reaches six.
                    continue;
                }
                try {
                    // The thumbnail is attempted after each segment until one yields a valid
                    // image, because an invalid result is deleted and tried again.
                    if (!hlsDownloadTask.thumbFile.exists()) {
                        Integer probeResult = DownloadExecutor.probe(file);
                        if (probeResult != null && probeResult > 0) {
                            DownloadExecutor.extractThumbnail(file.getAbsolutePath(), hlsDownloadTask.thumbFile.getAbsolutePath());
                            // the thumbnail only counts when its bounds decode to a non-empty size
                            boolean validThumb = false;
                            File thumbFile = hlsDownloadTask.thumbFile;
                            if (thumbFile != null && thumbFile.exists()) {
                                try {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    Bitmap bitmap = BitmapFactory.decodeFile(thumbFile.getAbsolutePath(), options);
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    validThumb = options.outWidth > 0 && options.outHeight > 0;
                                } catch (Exception exception) {
                                }
                            }
                            if (validThumb) {
                                hlsDownloadTask.listener.onFileComplete(hlsDownloadTask.config, hlsDownloadTask.thumbFile.getAbsolutePath());
                            } else {
                                if (hlsDownloadTask.thumbFile.exists()) {
                                    hlsDownloadTask.thumbFile.delete();
                                }
                            }
                        }
                    }
                    file.getName();
                    // Keeps only the newest ten entries; older ones are dropped from the front.
                    synchronized (hlsDownloadTask.recentSegments) {
                        hlsDownloadTask.recentSegments.add(segmentInfo);
                        while (hlsDownloadTask.recentSegments.size() > 10) {
                            hlsDownloadTask.recentSegments.remove(0);
                        }
                    }
                    continue segments;
                } catch (Exception exception) {
                    // The segment is already on disk, counted and logged: a failed thumbnail step
                    // does not fetch it again.
                    continue segments;
                }
            } while (++attempt < 6);
            // Reached when a segment exhausts its attempts or its rename fails. Later segments are
            // not tried.
            return false;
        }
        return true;
    }

    /**
     * Joins the logged segments into target.mp4 and reports through the listener. Each outcome
     * handled here sets state back to 1002. Free space must be at least twice the segment bytes:
     * for example, 400 MB of segments needs 800 MB free. It then tries FFmpeg on a generated
     * playlist, then on a concat list, then a raw byte join.
     */
    public static void mergeSegments(HlsDownloadTask hlsDownloadTask) {
        File dir = hlsDownloadTask.dir;
        DownloadConfig downloadConfig = hlsDownloadTask.config;
        DownloadEventListener downloadListener = hlsDownloadTask.listener;
        ArrayList segmentFiles = new ArrayList();
        long totalBytes = 0L;
        if (hlsDownloadTask.configFile.exists() && hlsDownloadTask.configFile.length() > 0L) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(hlsDownloadTask.configFile);
                DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(fileInputStream));
                // Reads the same records as the constructor. Flagged segments are deleted and left
                // out, and the duration is read only to keep the reader aligned with the record
                // layout.
                do {
                    String filename = dataInputStream.readUTF();
                    dataInputStream.readFloat();
                    boolean discard = dataInputStream.readBoolean();
                    File segmentFile = new File(dir, filename);
                    if (!discard) {
                        if (segmentFile.exists()) {
                            totalBytes += segmentFile.length();
                            segmentFiles.add(segmentFile);
                        }
                        continue;
                    }
                    if (segmentFile.exists()) {
                        segmentFile.delete();
                    }
                } while (true);
            } catch (EOFException eOFException) {
                if (segmentFiles.size() == 0) {
                    segmentFiles = null;
                }
            } catch (Exception exception) {
                segmentFiles = null;
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception exception) {
                    }
                }
            }
        }
        StatFs statFs = new StatFs(dir.getAbsolutePath());
        // If free space does not cover the segments twice over, error 2006 is reported before
        // anything is written.
        if (statFs.getAvailableBytes() < totalBytes * 2L) {
            downloadListener.onError(2006);
            hlsDownloadTask.state = 1002;
            downloadListener.onStateChanged(downloadConfig, 1002);
            return;
        }
        if (segmentFiles == null) {
            downloadListener.onError(2005);
            hlsDownloadTask.state = 1002;
            downloadListener.onStateChanged(downloadConfig, 1002);
            return;
        }
        // Every entry uses the same fixed duration and a bare file name, so the playlist resolves
        // segment names against its own folder.
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n");
        StringBuilder concatList = new StringBuilder();
        for (int i = 0; i < segmentFiles.size(); ++i) {
            File segmentFile = (File) segmentFiles.get(i);
            playlist.append("#EXTINF:6.333333,\n");
            playlist.append(segmentFile.getName());
            playlist.append("\n");
            // Builds lines of the form file 'name', joined by newlines with none after the last
            // line.
            concatList.append("file '");
            concatList.append(segmentFile.getName());
            concatList.append("'");
            if (i != segmentFiles.size() - 1) {
                concatList.append("\n");
            }
        }
        playlist.append("#EXT-X-ENDLIST");
        File playlistFile = new File(dir, "target.m3u8");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(playlistFile);
            fileOutputStream.write(playlist.toString().getBytes(StandardCharsets.UTF_8));
            fileOutputStream.close();
        } catch (Exception exception) {
            hlsDownloadTask.state = 1002;
            downloadListener.onStateChanged(downloadConfig, 1002);
            downloadListener.onError(2004);
            return;
        }
        // converted is cleared before the first run, so only that run's callback can set it. Any
        // old target.mp4 is removed so a failed run leaves no stale output.
        hlsDownloadTask.converted = false;
        File targetFile = new File(dir, "target.mp4");
        if (targetFile.exists()) {
            targetFile.delete();
        }
        DownloadExecutor.runFFmpeg(FFmpegUtils.hls2Video(playlistFile.getAbsolutePath(), targetFile.getAbsolutePath()), new ConvertCallback(hlsDownloadTask, 0));
        // The second attempt passes the concat list to the same conversion call, with callback
        // index 1.
        if (!hlsDownloadTask.converted) {
            if (targetFile.exists()) {
                targetFile.delete();
            }
            String content = concatList.toString();
            if (content.charAt(content.length() - 1) == '\n') {
                content = content.substring(0, content.length() - 2);
            }
            File listFile = new File(dir, "target.txt");
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(listFile);
                fileOutputStream.write(content.getBytes(StandardCharsets.UTF_8));
                fileOutputStream.close();
            } catch (Exception exception) {
                hlsDownloadTask.state = 1002;
                downloadListener.onStateChanged(downloadConfig, 1002);
                downloadListener.onError(2004);
                return;
            }
            DownloadExecutor.runFFmpeg(FFmpegUtils.hls2Video(listFile.getAbsolutePath(), targetFile.getAbsolutePath()), new ConvertCallback(hlsDownloadTask, 1));
        }
        if (!hlsDownloadTask.converted) {
            // both conversions failed: join the raw segments byte by byte
            try {
                File outputFile = new File(dir, "target.mp4");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
                byte[] buffer = new byte[8192];
                for (int i = 0; i < segmentFiles.size(); ++i) {
                    File segmentFile = (File) segmentFiles.get(i);
                    if (!segmentFile.exists()) continue;
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(segmentFile));
                    do {
                        int read;
                        if ((read = bufferedInputStream.read(buffer)) == -1) break;
                        bufferedOutputStream.write(buffer, 0, read);
                    } while (true);
                    bufferedInputStream.close();
                }
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                File originalPlaylist = new File(dir, "om3u8");
                if (originalPlaylist.exists()) {
                    originalPlaylist.delete();
                }
                // On success only onPrepared is sent; there is no separate onStateChanged call.
                hlsDownloadTask.state = 1002;
                downloadListener.onPrepared(downloadConfig);
            } catch (Exception exception) {
                hlsDownloadTask.state = 1002;
                downloadListener.onStateChanged(downloadConfig, 1002);
                downloadListener.onError(2005);
            }
        } else {
            hlsDownloadTask.state = 1002;
            downloadListener.onPrepared(downloadConfig);
        }
    }

    /**
     * Returns true only when file's canonical path lies strictly below dir. The separator is
     * appended first, so dir /d/abc does not match /d/abcd/x. A path that cannot be resolved
     * counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Synchronized on the class because instances is a plain ArrayList shared by all tasks.
     */
    public static synchronized void register(HlsDownloadTask hlsDownloadTask) {
        if (hlsDownloadTask.config != null && !TextUtils.isEmpty(hlsDownloadTask.config.ident)) {
            instances.add(hlsDownloadTask);
        }
    }


    /**
     * Decrypts AES-128 (CBC with the PKCS#7 padding HLS uses), where mode 2 is DECRYPT_MODE. The
     * output is a sibling file named name_d_, which is returned, and the input file is left in place.
     */
    public static File decryptFile(File file, byte[] key, byte[] iv) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, java.security.GeneralSecurityException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
        FileInputStream fileInputStream = new FileInputStream(file);
        File outFile = new File(file.getParent(), file.getName() + "_d_");
        FileOutputStream fileOutputStream = new FileOutputStream(outFile);
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                int len = fileInputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                byte[] update = cipher.update(buffer, 0, len);
                fileOutputStream.write(update, 0, update.length);
            }
            // doFinal removes the padding. A bad key or IV usually fails the padding check here
            // and throws, which downloadSegments counts as a failed attempt.
            fileOutputStream.write(cipher.doFinal());
        } finally {
            fileInputStream.close();
            fileOutputStream.close();
        }
        return outFile;
    }

    @Override
    public String getProgressText() {
        return null;
    }

    @Override
    public String getSpeedText() {
        return null;
    }

    @Override
    public float getProgress() {
        return 0.0f;
    }

    /**
     * Returns null until a thumbnail file exists.
     */
    @Override
    public String getThumbPath() {
        File file = this.thumbFile;
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /**
     * Does nothing once cancelled or while a merge runs. Only an idle task (1002) is torn down at
     * once: its folder is deleted, its database row removed and onFinished sent. From other states
     * only the flags are set, and the worker stops at its next check.
     */
    @Override
    public void cancel() {
        if (!this.cancelled && !this.converting) {
            this.cancelled = true;
            this.running = false;
            if (this.state == 1002) {
                this.state = 1003;
                this.listener.onStateChanged(this.config, 1003);
                File file = new File(DownloadExecutor.tempDir, this.config.ident);
                if (file.exists()) {
                    FileUtils.deleteRecursively(file);
                }
                DownloadDbHelper.getInstance().deleteById(this.config.id);
                this.listener.onFinished(this.config);
            }
        }
    }

    @Override
    public int getState() {
        return this.state;
    }

    /**
     * Requires at least three finished .ts segments. running is cleared so the download loop ends.
     * The merge work is launched only when the task was idle; from 1001 only the state changes
     * here.
     */
    public final void prepareAndStart() {
        if (!this.cancelled && !this.converting && this.hasEnoughSegments()) {
            this.converting = true;
            this.running = false;
            boolean idle = this.state == 1002;
            // Set before the merge starts, so a merge that ends at once leaves its own 1002.
            this.state = 1003;
            this.listener.onStateChanged(this.config, this.state);
            if (idle) {
                new BackgroundTask(6, this).start();
            }
        }
    }


    /**
     * Built from the loopback address, serverPort, the ident and live.m3u8.
     */
    public final String getPlaylistUrl() {
        return ScriptBuilder.concat(new StringBuilder("http://127.0.0.1:").append(this.serverPort).append("/"), this.config.ident, "/live.m3u8");
    }

    /**
     * Counts finished .ts files, skipping tmp_ ones, and returns as soon as the third is found.
     * For example, a.ts, tmp_b.ts, c.ts, d.ts gives true at d.ts.
     */
    public final boolean hasEnoughSegments() {
        String name;
        int count = 0;
        File file = this.dir;
        if (file.exists()) {
            String[] names = file.list();
            if (names != null) {
                if (names.length > 0) {
                    int length = names.length;
                    int index = 0;
                    while (index < length) {
                        name = names[index];
                        if (!name.startsWith("tmp_") && name.endsWith(".ts")) {
                            ++count;
                        }
                        if (count > 2) {
                            return true;
                        }
                        ++index;
                    }
                 }
            }
        }
        return false;
    }

    /**
     * Reads under the same lock that downloadSegments uses to update the window.
     */
    public final boolean hasRecentSegments() {
        synchronized (this.recentSegments) {
            return this.recentSegments.size() >= 2;
        }

    }

    /**
     * Refused after a cancel or once a merge has started. From 1002 it moves to 1001, notifies
     * both listeners and starts the worker thread. From other states only the flags change, so a
     * second call while running starts no second thread.
     */
    @Override
    public void start() {
        if (!this.cancelled && !this.converting) {
            this.running = true;
            this.paused = false;
            this.converting = false;
            if (this.state == 1002) {
                this.state = 1001;
                this.listener.onStateChanged(this.config, this.state);
                if (this.progressListener != null) {
                    this.progressListener.onStateChanged(this.config, this.state);
                }
                new Thread(new androidx.activity.SwitchRunnable(22, this)).start();
            }
        }
    }

    /**
     * Only clears running. The loop sees the change before the next segment or attempt, and state
     * is left as it is.
     */
    @Override
    public void stop() {
        this.running = false;
    }
}
