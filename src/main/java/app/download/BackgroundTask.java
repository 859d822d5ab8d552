/*
 * A background thread that runs one job, chosen by kind, on the object passed as owner; each
 * branch casts owner to the type it needs. The download branches read a DownloadConfig and write
 * under DownloadExecutor.tempDir/ident. They report progress through the task's manager and end in
 * completeDownload, the task's cancel, or updateStatus. HLS work parses the playlist, fetches keys
 * once per URI, fetches segments in parallel through tmp_ files, then merges them, and a rerun
 * skips segments whose final files exist. A plain file resumes from the length of its partial
 * file.
 */
package app.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import com.coder.ffmpeg.utils.FFmpegUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.call.HttpCall;
import app.core.MultiHolder;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.downloadengine.EncryptedDownloadTask;
import app.downloadengine.EncryptionKey;
import app.downloadengine.FileDownloadTask;
import app.downloadengine.HlsDownloadTask;
import app.downloadengine.SegmentInfo;
import app.downloadengine.TaskCallback;
import app.http.HttpResponse;
import app.net.HttpClients;
import app.request.HttpRequest;
import app.ui.FileEntry;
import app.ui.LoadingDialog;
import app.ui.ProgressUpdater;
import app.util.FileUtils;
import app.util2.AppUtils;
import video.download.tube.player.browse.blion.primary.AcyHistory;

/**
 * Worker thread; kind picks the job: 1 ad-host list, 2 history of AcyHistory, 3 copy files to a
 * picked folder, 6 merge of a live recording, 7 HLS VOD download (AES-128 too), 8 plain file
 * download.
 */
public final class BackgroundTask extends Thread {
    /**
     * Selects the branch of work(); any value other than 1, 2, 3, 6 and 7 takes the plain-file
     * download path.
     */
    public final int kind;
    /**
     * The object the job works on. Its required type depends on kind, and a mismatch fails with
     * ClassCastException when the thread runs.
     */
    public final Object owner;

    public BackgroundTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Kinds 6-8 are downloads and merges, which keep the foreground service up.
        if (kind >= 6) {
            DownloadExecutor.working(true);
        }
        // The finally pairs this with working(false) even when work() throws, so the two calls
        // stay balanced for every download or merge thread.
        try {
            work();
        } finally {
            if (kind >= 6) {
                DownloadExecutor.working(false);
            }
        }
    }

    private void work() {
        switch (kind) {
            case 1:
                loadAdHosts();
                break;
            case 2:
                ((AcyHistory) owner).allItems = (ArrayList) MultiHolder.getInstance().execute(((AcyHistory) owner).historyStore);
                // Posted only after allItems is assigned on this worker thread, so the
                // ActionRunner that runs on the main looper sees the loaded list.
                new Handler(Looper.getMainLooper()).post(new ActionRunner(4, this));
                break;
            case 3:
                copyToFolder((LoadingDialog) owner);
                break;
            case 6:
                // The merge runs on this worker thread; converting is then copied from
                // config.complete rather than simply cleared.
                HlsDownloadTask.mergeSegments((HlsDownloadTask) owner);
                // A failed merge (e.g. short of space) may be tried again, or the recording resumed.
                ((HlsDownloadTask) owner).converting = ((HlsDownloadTask) owner).config.complete;
                break;
            case 7:
                downloadHls((EncryptedDownloadTask) owner);
                break;
            default:
                downloadFile((FileDownloadTask) owner);
                break;
        }
    }

    /** Hosts of the "ad_hosts" asset, one a line ('#' starts a comment). */
    private void loadAdHosts() {
        // Hosts are appended to the shared AppUtils.adHosts as they are read, and
        // try-with-resources closes the reader even when reading fails.
        Context context = (Context) owner;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("ad_hosts"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                // Lines are trimmed first, so blank lines and indented '#' lines are skipped as
                // well.
                if (!line.isEmpty() && !line.startsWith("#")) {
                    AppUtils.adHosts.add(line);
                }
            }
        } catch (IOException e) {
            // The hosts read so far stay in the filter.
        }
    }

    private void copyToFolder(LoadingDialog dialog) {
        // The context, the parent document Uri and the file list all come from the dialog that
        // started the job.
        Context context = dialog.a;
        Uri folder = (Uri) dialog.callback.target;
        int total = dialog.items.size();
        boolean ok = true;
        // The cancel flag is checked before each file, so a cancel takes effect after the file in
        // progress; files already copied stay in the folder.
        for (int i = 0; i < total && !dialog.cancelled; i++) {
            FileEntry entry = (FileEntry) dialog.items.get(i);
            // The MIME type is guessed from the file's extension; an unknown one falls back to
            // application/octet-stream below.
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(entry.file).toString());
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            try {
                // The new document is named by the entry's title, not by the file's own name.
                Uri document = DocumentsContract.createDocument(context.getContentResolver(), folder, mime != null ? mime : "application/octet-stream", entry.title);
                try (InputStream in = new FileInputStream(entry.file); OutputStream out = context.getContentResolver().openOutputStream(document)) {
                    copy(in, out);
                }
            } catch (Exception e) {
                // A failed file only clears ok and the loop goes on, so one bad file turns the
                // final toast into the failure one without stopping the copy.
                ok = false;
            }
            // Progress is posted after every file, failed or not, as files handled out of total,
            // e.g. 2 of 5 after the second file.
            dialog.handler.post(new ProgressUpdater(this, i + 1, total));
        }
        // Copied into an effectively final local because the lambda below captures it.
        boolean success = ok;
        // dialog.h() runs whether or not the copy was cancelled; the result toast, one of two
        // strings chosen by the overall result, appears only when it was not.
        dialog.handler.post(() -> {
            dialog.h();
            if (!dialog.cancelled) {
                AppUtils.showToast(context, context.getString(success ? 2131755436 : 2131755435));
            }
        });
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Runs a GET synchronously on the calling thread, with a DownloadCenter of kind 18 as the
     * request builder; the caller owns the returned response and must close it.
     */
    private static HttpResponse get(String url, Map headers, long from) throws IOException {
        DownloadCenter builder = new DownloadCenter(18);
        if (headers != null) {
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                // Any stored Range header is dropped, matched case-insensitively, so the only
                // Range sent is the one built from from.
                if (!"Range".equalsIgnoreCase((String) header.getKey())) {
                    builder.header((String) header.getKey(), (String) header.getValue());
                }
            }
        }
        // For example, from 1048576 sends bytes=1048576-, asking for everything from that offset;
        // from 0 sends no Range.
        if (from > 0) {
            builder.header("Range", "bytes=" + from + "-");
        }
        builder.url(url);
        HttpResponse response = new HttpCall(HttpClients.getClient(), new HttpRequest(builder)).execute();
        // A non-success status closes the response before throwing, so callers only ever get
        // successful responses.
        if (!response.successful) {
            response.close();
            throw new IOException("HTTP error");
        }
        return response;
    }

    /** Plain file into tempDir/ident, resumed with a Range request when part of it is there. */
    private void downloadFile(FileDownloadTask task) {
        DownloadConfig config = task.config;
        // Named by the config's ident, so a later run for the same config finds the partial file
        // and resumes it.
        File file = new File(DownloadExecutor.tempDir, config.ident);
        boolean finished = false;
        try {
            long have = file.exists() ? file.length() : 0L;
            HttpResponse response = get(config.url, config.request, have);
            String range = response.header("Content-Range");
            // Without Content-Range the body is taken to start at byte 0, so have is reset and
            // setLength below truncates the old partial data.
            if (have > 0 && range == null) {
                // The server sent the whole file again.
                have = 0;
            }
            long length = response.contentLength();
            // Content-Length counts only this response's bytes, so the resumed part is added: have
            // 1,000,000 plus 4,000,000 gives 5,000,000. This happens only while no length is
            // known.
            if (config.length <= 0 && length > 0) {
                config.length = have + length;
            }
            long start = System.currentTimeMillis();
            // lastReport starts at 0, so the first chunk is reported at once; after that a report
            // is made only when more than 300 ms have passed.
            long lastReport = 0;
            long done = have;
            try (InputStream in = response.body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // setLength cuts the file to the resume point, dropping anything past it, and seek
                // places writes right after the kept bytes.
                out.setLength(have);
                out.seek(have);
                byte[] buffer = new byte[16384];
                int read;
                // running is checked before each read, so clearing it from another thread stops
                // the copy after at most one more buffer.
                while (task.running && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport > 300) {
                        lastReport = now;
                        // Speed counts only bytes of this run, (done - have) * 1000 / elapsed ms:
                        // 3,000,000 bytes in 1,500 ms gives 2,000,000 per second. Math.max keeps
                        // the divisor at least 1.
                        reportFile(task, done, (done - have) * 1000 / Math.max(now - start, 1));
                    }
                }
                // A loop that stopped because running was cleared leaves finished false.
                finished = task.running;
            } finally {
                response.close();
            }
            // A final report with speed 0 leaves speedText empty, so no stale speed stays shown.
            reportFile(task, done, 0);
        } catch (Exception e) {
            // Any failure, whether network, HTTP status or file, counts as unfinished; the partial
            // file is not deleted here, so it can be resumed later.
            finished = false;
        }
        synchronized (task) {
            task.running = false;
            task.state = 1002;
        }
        // Exactly one outcome call is made: completion, the task's own cancel when cancelled is
        // set, or status 1002 otherwise.
        if (finished) {
            task.manager.completeDownload(config);
        } else if (task.cancelled) {
            task.cancel();
        } else {
            task.manager.updateStatus(config, 1002);
        }
    }

    private static void reportFile(FileDownloadTask task, long done, long speed) {
        DownloadConfig config = task.config;
        task.downloadedBytes = done;
        task.progress = config.length > 0 ? (float) ((double) done / config.length) : 0f;
        task.progressText = FileUtils.formatSize(done) + "/" + FileUtils.formatSize(config.length);
        task.speedText = speed > 0 ? FileUtils.formatSize(speed) + "/s" : "";
        task.manager.updateProgress(config, task.progressText, task.progress, task.speedText);
    }

    /**
     * HLS VOD into tempDir/ident: playlist (the first variant of a master), keys, segments on
     * threadCount threads (AES-128 ones decrypted), then FFmpeg (or a byte join) into target.mp4.
     */
    private void downloadHls(EncryptedDownloadTask task) {
        DownloadConfig config = task.config;
        // Segments live in a directory named by ident, so a rerun finds the segment files of an
        // earlier run.
        File dir = new File(DownloadExecutor.tempDir, config.ident);
        dir.mkdirs();
        boolean finished = false;
        try {
            ArrayList<SegmentInfo> segments = readPlaylist(config.url, config.request);
            task.pendingItems = segments;
            task.startTime = System.currentTimeMillis();
            // next is the shared index that workers claim with getAndIncrement, so each segment
            // index goes to exactly one worker.
            AtomicInteger next = new AtomicInteger();
            AtomicInteger done = new AtomicInteger();
            // Segment files already on disk are counted into done before any worker starts.
            for (SegmentInfo segment : segments) {
                if (new File(dir, segment.fileName).exists()) {
                    done.incrementAndGet();
                }
            }
            // All threadCount workers share one list, e.g. with 120 segments and 4 threads they
            // split indexes 0 to 119 in claim order.
            Thread[] workers = new Thread[task.threadCount];
            for (int t = 0; t < workers.length; t++) {
                workers[t] = new Thread(() -> {
                    task.activeCount.incrementAndGet();
                    int index;
                    // running is checked before each claim, so once it is cleared no worker starts
                    // a new segment.
                    while (task.running && (index = next.getAndIncrement()) < segments.size()) {
                        task.segmentIndex = index;
                        if (fetchSegment(task, dir, segments.get(index))) {
                            reportHls(task, done.incrementAndGet(), segments.size());
                        } else {
                            // A segment that fails its tries clears running, which stops every
                            // worker after its current segment and leaves the download unfinished.
                            task.running = false;
                        }
                    }
                    task.activeCount.decrementAndGet();
                });
                workers[t].start();
            }
            // Waiting for every worker ensures the checks below see final counters.
            for (Thread worker : workers) {
                worker.join();
            }
            // Merging needs the task still running and done equal to the segment count.
            if (task.running && done.get() == segments.size()) {
                merge(task, dir, segments);
                finished = true;
            }
        } catch (Exception e) {
            finished = false;
        }
        task.endTime = System.currentTimeMillis();
        task.state = 1002;
        task.started = false;
        // paused is read before running is cleared; it sends an unfinished download to the task's
        // cancel rather than to status 1002.
        boolean cancelled = task.paused;
        task.running = false;
        if (finished) {
            task.manager.completeDownload(config);
        } else if (cancelled) {
            task.cancel();
        } else {
            task.manager.updateStatus(config, 1002);
        }
    }

    private static void reportHls(EncryptedDownloadTask task, int done, int total) {
        // Speed is all bytes fetched since startTime over elapsed ms, e.g. 6,000,000 bytes after
        // 3,000 ms gives 2,000,000 per second.
        long speed = task.downloaded.get() * 1000 / Math.max(System.currentTimeMillis() - task.startTime, 1);
        // Progress counts segments, not bytes: 30 of 120 gives 0.25 and text starting 30/120.
        task.progress = total > 0 ? (float) done / total : 0f;
        task.progressText = done + "/" + total + "  " + FileUtils.formatSize(task.downloaded.get());
        task.speedText = FileUtils.formatSize(speed) + "/s";
        task.manager.updateProgress(task.config, task.progressText, task.progress, task.speedText);
    }

    private static String text(String url, Map headers) throws IOException {
        HttpResponse response = get(url, headers, 0);
        try {
            // The whole body is read into memory as UTF-8, and the finally closes the response on
            // success and on failure.
            return new String(response.body.bytes(), StandardCharsets.UTF_8);
        } finally {
            response.close();
        }
    }

    private static ArrayList<SegmentInfo> readPlaylist(String url, Map headers) throws IOException {
        String body = text(url, headers);
        // A media playlist is recognised by any #EXTINF tag.
        if (!body.contains("#EXTINF")) {
            // A master playlist: follow its first variant.
            BufferedReader reader = new BufferedReader(new StringReader(body));
            for (String line; (line = reader.readLine()) != null; ) {
                // Only the first #EXT-X-STREAM-INF is followed. Its next line is resolved against
                // this playlist's URL, so relative and absolute variants both work, and it is read
                // recursively with the same headers.
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    String variant = reader.readLine();
                    if (variant != null) {
                        return readPlaylist(new URL(new URL(url), variant.trim()).toString(), headers);
                    }
                }
            }
            // A master playlist without a usable variant, or an empty body, fails the download.
            throw new IOException("no segments");
        }
        ArrayList<SegmentInfo> segments = new ArrayList<>();
        HashMap<String, byte[]> keys = new HashMap<>();
        BufferedReader reader = new BufferedReader(new StringReader(body));
        EncryptionKey key = null;
        // Stays 0 without #EXT-X-MEDIA-SEQUENCE and rises by one per segment; it also feeds the
        // default IV.
        long sequence = 0;
        float duration = 0;
        String tag = null;
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                // 22 is the length of the tag prefix; what follows is the number of the first
                // segment.
                sequence = Long.parseLong(line.substring(22).trim());
            } else if (line.startsWith("#EXT-X-KEY:")) {
                Map<String, String> attributes = attributes(line.substring(11));
                // METHOD=NONE clears the key, so later segments are stored as fetched; any other
                // method gets its key from URI.
                if ("NONE".equals(attributes.get("METHOD"))) {
                    key = null;
                } else {
                    key = new EncryptionKey();
                    key.keyUri = new URL(new URL(url), attributes.get("URI")).toString();
                    // Each key URI is fetched once and cached, so tags naming the same URI reuse
                    // its bytes.
                    if (!keys.containsKey(key.keyUri)) {
                        HttpResponse response = get(key.keyUri, headers, 0);
                        keys.put(key.keyUri, response.body.bytes());
                        response.close();
                    }
                    key.key = keys.get(key.keyUri);
                    String iv = attributes.get("IV");
                    // An explicit IV is parsed as hex after dropping a 0x or 0X prefix; without
                    // one, the sequence-based IV is used below.
                    if (iv != null) {
                        key.iv = hex(iv.replaceFirst("^0[xX]", ""));
                    }
                }
            } else if (line.startsWith("#EXTINF:")) {
                tag = line;
                String value = line.substring(8);
                // The duration is the number before the comma, e.g. #EXTINF:9.009,title gives
                // 9.009.
                duration = Float.parseFloat(value.contains(",") ? value.substring(0, value.indexOf(',')) : value);
            } else if (!line.isEmpty() && !line.startsWith("#") && tag != null) {
                SegmentInfo segment = new SegmentInfo();
                segment.tag = tag;
                segment.duration = duration;
                segment.sequence = sequence;
                segment.url = new URL(new URL(url), line).toString();
                // Files are named by list position, 0.ts, 1.ts and so on, not by sequence number.
                segment.fileName = segments.size() + ".ts";
                if (key != null) {
                    segment.encryption = new EncryptionKey();
                    segment.encryption.keyUri = key.keyUri;
                    segment.encryption.key = key.key;
                    segment.encryption.iv = key.iv != null ? key.iv : sequenceIv(sequence);
                }
                segments.add(segment);
                sequence++;
                tag = null;
            }
        }
        return segments;
    }

    /** Attribute list of a tag: NAME=value or NAME="quoted, value". */
    private static Map<String, String> attributes(String list) {
        // Pairs are read left to right. A quoted value runs to the next quote and may contain
        // commas, and an unquoted value runs to the next comma. For example,
        // METHOD=AES-128,URI="k.bin",IV=0x1A gives three entries.
        HashMap<String, String> map = new HashMap<>();
        int i = 0;
        while (i < list.length()) {
            int eq = list.indexOf('=', i);
            if (eq < 0) {
                break;
            }
            String name = list.substring(i, eq).trim();
            int end;
            String value;
            if (eq + 1 < list.length() && list.charAt(eq + 1) == '"') {
                end = list.indexOf('"', eq + 2);
                value = list.substring(eq + 2, end);
                end = list.indexOf(',', end);
            } else {
                end = list.indexOf(',', eq);
                value = list.substring(eq + 1, end < 0 ? list.length() : end);
            }
            map.put(name, value.trim());
            // Parsing resumes after the comma, or stops when none follows.
            i = end < 0 ? list.length() : end + 1;
        }
        return map;
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[16];
        // Digit pairs are taken from the right end into bytes 15 down to 0, so a short value is
        // zero-padded on the left: 1A gives fifteen zero bytes, then 0x1A. Digits beyond 32 are
        // ignored.
        for (int end = hex.length(), index = 15; end > 0 && index >= 0; end -= 2, index--) {
            bytes[index] = (byte) Integer.parseInt(hex.substring(Math.max(end - 2, 0), end), 16);
        }
        return bytes;
    }

    /** The IV of a segment whose key tag has none: its media sequence number, big-endian. */
    public static byte[] sequenceIv(long sequence) {
        byte[] iv = new byte[16];
        // The sequence fills bytes 8 to 15, lowest byte last, and bytes 0 to 7 stay zero; e.g. 258
        // gives 0x01 in byte 14 and 0x02 in byte 15.
        for (int i = 0; i < 8; i++) {
            iv[15 - i] = (byte) (sequence >> (8 * i));
        }
        return iv;
    }

    /** One segment to dir/fileName through a tmp_ file; false after three failed tries. */
    private static boolean fetchSegment(EncryptedDownloadTask task, File dir, SegmentInfo segment) {
        File target = new File(dir, segment.fileName);
        // Only a finished segment is ever renamed to this name, so its existence means an earlier
        // fetch completed.
        if (target.exists()) {
            return true;
        }
        for (int attempt = 0; attempt < 3 && task.running; attempt++) {
            // Data goes to a tmp_ file first, so a partial fetch never carries the final name that
            // marks a segment done.
            File tmp = new File(dir, "tmp_" + segment.fileName);
            try {
                HttpResponse response = get(segment.url, task.config.request, 0);
                try (InputStream in = response.body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[16384];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        // downloaded grows with every byte read, including bytes of attempts that
                        // later fail.
                        task.downloaded.addAndGet(read);
                    }
                } finally {
                    response.close();
                }
                if (segment.encryption != null) {
                    // The decrypted copy replaces the encrypted tmp file, which is deleted, and it
                    // is the file renamed below.
                    File plain = EncryptedDownloadTask.decryptFile(tmp, segment.encryption.key, segment.encryption.iv);
                    tmp.delete();
                    tmp = plain;
                }
                // The size recorded is that of the stored file, after decryption.
                segment.length = tmp.length();
                // A failed rename falls through to delete and another attempt without counting a
                // retry.
                if (tmp.renameTo(target)) {
                    return true;
                }
            } catch (Exception e) {
                task.retryCount++;
            }
            tmp.delete();
        }
        return false;
    }

    private static void merge(EncryptedDownloadTask task, File dir, ArrayList<SegmentInfo> segments) throws IOException {
        File target = new File(dir, "target.mp4");
        // The list has one line per segment in playlist order, e.g. file '0.ts'; the relative
        // names are looked up beside the list file.
        File list = new File(dir, "target.txt");
        StringBuilder lines = new StringBuilder();
        for (SegmentInfo segment : segments) {
            lines.append("file '").append(segment.fileName).append("'\n");
        }
        try (OutputStream out = new FileOutputStream(list)) {
            out.write(lines.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reset first, so a value left from an earlier run cannot skip the fallback below.
        task.succeeded = false;
        DownloadExecutor.runFFmpeg(FFmpegUtils.hls2Video(list.getAbsolutePath(), target.getAbsolutePath()), new TaskCallback(task, 0));
        // If succeeded is still false after runFFmpeg, target.mp4 is rewritten from the segments
        // in playlist order.
        if (!task.succeeded) {
            // Without FFmpeg the transport stream segments are joined as they are.
            try (OutputStream out = new FileOutputStream(target)) {
                for (SegmentInfo segment : segments) {
                    try (InputStream in = new FileInputStream(new File(dir, segment.fileName))) {
                        copy(in, out);
                    }
                }
            }
        }
    }
}
