package app.media;

import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.ads.DownloadFragment;
import app.download.ActionRunner;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;

/**
 * Registers a finished file that has no doneDir marker yet with the media scanner, leaves the
 * marker and then shows the downloads list again.
 */
public final class MediaScanner extends Thread {
    public final DownloadFragment listener;
    public final File file;
    public final DownloadConfig config;

    public MediaScanner(DownloadFragment listener, File file, DownloadConfig config) {
        this.listener = listener;
        this.file = file;
        this.config = config;
    }

    @Override
    public void run() {
        MediaScannerConnection.scanFile(DownloadExecutor.appContext, new String[]{file.getAbsolutePath()}, null, null);
        DownloadExecutor.finishFile(file, config.ident);
        new Handler(Looper.getMainLooper()).post(new ActionRunner(9, this));
    }
}
