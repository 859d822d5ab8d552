package app.downloadengine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import app.download2.DownloadDbHelper;
import eddy.base.common.CLApp;
import video.download.tube.player.browse.blion.primary.SvcMain;

/**
 * Download folders, preferences, the main-thread poster, FFmpeg and the remote config values. tempDir
 * holds running downloads (a file or a directory per ident), downloadDir the finished files,
 * doneDir one marker per ident whose finished file has been scanned.
 */
public final class DownloadExecutor {
    public static boolean initialized;
    public static boolean pendingConfig = true;
    public static boolean SETTING_ENABLE_FEATURE = true;
    public static Context appContext;
    public static SharedPreferences prefs;
    public static File downloadDir;
    public static File privateDir;
    public static File tempDir;
    public static File doneDir;
    public static String latestUrl;
    public static int appUpdateVersion;
    public static int[] forceUpdateVersions;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static int workers;

    /** Opens the download table and the preferences once per process. */
    public static void initialize() {
        Context context = CLApp.GetContext();
        appContext = context;
        prefs = context.getSharedPreferences("blion", 0);
        SETTING_ENABLE_FEATURE = prefs.getBoolean("enable_download", true);
        if (DownloadDbHelper.instance == null) {
            DownloadDbHelper helper = new DownloadDbHelper(0, false);
            helper.data = new DownloadOpenHelper(context);
            DownloadDbHelper.instance = helper;
        }
        setContext(context);
    }

    /**
     * Chooses the folders. The public Download/VD folder is used when it can be reached (always from
     * Android Q through the media store, before that with the storage permission), else the app's
     * own folder.
     */
    public static void setContext(Context context) {
        appContext = context.getApplicationContext();
        File external = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        privateDir = external != null ? external : new File(context.getFilesDir(), "VD");
        File publicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VD");
        boolean granted = Build.VERSION.SDK_INT >= 29 || context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        downloadDir = granted && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? publicDir : privateDir;
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        tempDir = new File(cache, "temp");
        doneDir = new File(context.getFilesDir(), "done");
        downloadDir.mkdirs();
        privateDir.mkdirs();
        tempDir.mkdirs();
        doneDir.mkdirs();
    }

    /** True when finished files are written straight into downloadDir, not through the media store. */
    public static boolean usesExternalStorage() {
        return downloadDir != null && (downloadDir.equals(privateDir) || downloadDir.canWrite());
    }

    /** Keeps the foreground service SvcMain running while any download, recording or merge works. */
    public static synchronized void working(boolean started) {
        workers += started ? 1 : -1;
        if (workers != (started ? 1 : 0)) {
            return;
        }
        Intent intent = new Intent(appContext, SvcMain.class);
        try {
            if (!started) {
                appContext.stopService(intent);
            } else if (Build.VERSION.SDK_INT >= 26) {
                appContext.startForegroundService(intent);
            } else {
                appContext.startService(intent);
            }
        } catch (IllegalStateException e) {
            // Android 12+ refuses a start from the background: the work goes on without the service.
        }
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Runs an FFmpeg command on the calling thread; the callback has been told the outcome on return. */
    public static void runFFmpeg(String[] command, IFFmpegCallBack callback) {
        com.coder.ffmpeg.jni.FFmpegCommand.runCmd(command, callback);
    }

    /** 1 when the file has a decodable video stream, else 0. */
    public static Integer probe(File file) {
        final boolean[] ok = new boolean[1];
        runFFmpeg(new String[]{"ffmpeg", "-v", "error", "-i", file.getAbsolutePath(), "-map", "0:v:0", "-frames:v", "1", "-f", "null", "-"}, new IFFmpegCallBack() {
            public void onStart() {
            }

            public void onProgress(int progress, long time) {
            }

            public void onCancel() {
            }

            public void onComplete() {
                ok[0] = true;
            }

            public void onError(int code, String message) {
            }
        });
        return ok[0] ? 1 : 0;
    }

    /** Writes the first frame of the video as a PNG; ThumbnailCallback falls back to the platform extractor. */
    public static void extractThumbnail(String videoPath, String thumbPath) {
        runFFmpeg(new String[]{"ffmpeg", "-y", "-i", videoPath, "-frames:v", "1", thumbPath}, new ThumbnailCallback(videoPath, thumbPath));
    }

    /** Leaves the doneDir marker that says the finished file of this ident has been handled. */
    public static void finishFile(File file, String ident) {
        try {
            new File(doneDir, ident).createNewFile();
        } catch (IOException e) {
            // Without the marker the file is handed to the media scanner again on the next visit.
        }
    }

    /** "1", "true", "on" and "yes" switch a remote feature on. */
    public static boolean parseSwitch(String value) {
        String v = value == null ? "" : value.trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("on") || v.equals("yes");
    }

    /** Trimmed value, or null when empty. */
    public static String normalize(String value) {
        if (value == null || TextUtils.isEmpty(value.trim())) {
            return null;
        }
        return value.trim();
    }

    public static Integer parseInteger(String value) {
        return Integer.valueOf(value.trim());
    }

    public static MappedByteBuffer openFontBuffer(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null);
             FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }

    public static ByteBuffer readMetadata(MappedByteBuffer buffer) {
        return buffer.duplicate();
    }
}
