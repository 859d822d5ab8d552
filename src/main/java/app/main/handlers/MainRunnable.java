/*
 * Runs in two steps. Kind 0 only resubmits itself as kind 1 to AppHelper.executor, and kind 1
 * lists the private folder, copies each file and sends messages to the handler activity's
 * ProgressHandler.
 */
package app.main.handlers;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;

import com.bumptech.glide.c_2;

import java.io.File;

import org.json.JSONArray;

import app.downloadengine.DownloadExecutor;
import app.helper.AppHelper;
import app.util2.AppUtils;
import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * Kind 0: copies the files left in the private download folder into the download folder on a
 * background thread, reporting to AcyMain's ProgressHandler (0 progress, 1 close, 2 done), then
 * marks the import finished.
 */
public final class MainRunnable implements Runnable {
    public final DialogClickHandler handler;
    public final int kind;

    public MainRunnable(DialogClickHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 returns straight after handing off, so the copying never runs on the thread that
        // ran kind 0.
        if (kind == 0) {
            AppHelper.executor.execute(new MainRunnable(handler, 1));
            return;
        }
        ProgressHandler progress = handler.activity.progressHandler;
        JSONArray files = AppUtils.listFilesAsJson(DownloadExecutor.privateDir.getAbsolutePath());
        // A null listing counts as zero files. The loop is then skipped, but messages 1 and 2 are
        // still sent.
        int count = files == null ? 0 : files.length();
        for (int i = 0; i < count; i++) {
            Message message = progress.obtainMessage(0);
            Bundle data = new Bundle();
            // Progress is sent before each copy. With 4 files the messages are 0.0 "1/4", 0.25
            // "2/4", 0.5 "3/4" and 0.75 "4/4".
            data.putFloat("progress", (float) i / count);
            data.putString("number", (i + 1) + "/" + count);
            message.setData(data);
            progress.sendMessage(message);
            File source = new File(files.optJSONObject(i).optString("path"));
            // With external storage the file's bytes are appended to a file of the same name in
            // downloadDir. Otherwise the file is copied into the Downloads collection of
            // MediaStore.
            if (DownloadExecutor.usesExternalStorage()) {
                AppUtils.appendFileContents(source, new File(DownloadExecutor.downloadDir, source.getName()));
            } else {
                AppUtils.copyFileToMediaStore(DownloadExecutor.appContext, source.getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS, source.getName());
            }
        }
        c_2.n();
        progress.sendEmptyMessage(1);
        progress.sendEmptyMessage(2);
    }
}
