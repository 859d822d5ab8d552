/*
 * Reacts to download-engine events for one DownloadListFragment by finding the row whose item
 * holds the very same DownloadConfig instance. View and list changes are deferred through
 * DownloadExecutor.post as MainTask, DispatchRunnable or ListInsertTask objects. onPrepared also
 * moves a finished target.mp4 out of the temp area and writes the database in the calling thread
 * before it queues the row move. Rows are matched by reference, not by id, so the configs passed
 * in must be the objects the fragment built when it loaded its list.
 */
package app.ads;

import video.download.tube.player.browse.blion.R;

import android.content.Context;
import android.os.Environment;

import app.click.AbstractItemHolder;
import app.click.DownloadItem;
import app.click.ImageItemHolder;
import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.downloadengine.DownloadEventListener;
import app.main.handlers.MainTask;
import app.script.ScriptBuilder;
import app.util.FileUtils;
import app.util2.AppUtils;
import eddy.base.common.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public final class DownloadCallback implements DownloadEventListener {
    //~ Instance Fields
    public final DownloadListFragment list;

    //~ Constructors
    public DownloadCallback(DownloadFragment downloadFragment) {
        // The cast means only a DownloadListFragment may be passed. Any other DownloadFragment
        // throws ClassCastException here, at construction time.
        this.list = (DownloadListFragment) downloadFragment;
    }

    //~ Methods
    @Override
    public void onFileComplete(DownloadConfig downloadConfig, String thumbPath) {
        DownloadFragment downloadFragment = this.list;
        ArrayList<DownloadItem> items = downloadFragment.items;
        // A list that is not loaded yet, or is empty, has no row to update, so the event is
        // dropped.
        if (items == null || items.size() <= 0) {
            return;
        }
        for (int i = 0; i < downloadFragment.items.size(); i++) {
            DownloadItem downloadItem = (DownloadItem) downloadFragment.items.get(i);
            DownloadConfig itemConfig = downloadItem.task;
            // Matching is by identity. The first row whose item carries this exact config ends the
            // scan, whether or not a view was updated.
            if (itemConfig != null && itemConfig == downloadConfig) {
                // findViewForItem only searches rows currently on screen, so an off-screen row is
                // left unchanged here.
                AbstractItemHolder holder = DownloadFragment.findViewForItem(downloadFragment, downloadItem);
                if (holder instanceof ImageItemHolder) {
                    downloadConfig.thumbPath = downloadConfig.task.getThumbPath();
                    ((ImageItemHolder) holder).loadImage(thumbPath);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onProgress(DownloadConfig downloadConfig, long downloaded, float progress) {
        // Only the config goes with the posted task. The downloaded count and progress fraction
        // are not passed on.
        DownloadExecutor.post(new MainTask(this, 1, downloadConfig));
    }

    @Override
    public void onPrepared(DownloadConfig downloadConfig) {
        // Only handles downloads laid out as a directory named by ident holding target.mp4. If
        // either is missing, the call does nothing and no completion is recorded.
        File identDir = new File(DownloadExecutor.tempDir, downloadConfig.ident);
        File tempTarget = new File(identDir, "target.mp4");
        if (identDir.exists() && tempTarget.exists()) {
            if (AppUtils.isAndroidQOrLater()) {
                // The moved flag limits the copy to once per ident. The flag is set after the
                // copy, so an interruption before it repeats the copy. A failed media-store copy
                // returns before completion is recorded, keeping the temp directory.
                if (DownloadDbHelper.getInstance().queryDlMoved(downloadConfig.ident) <= 0) {
                    if (DownloadExecutor.usesExternalStorage()) {
                        AppUtils.appendFileContents(tempTarget, new File(DownloadExecutor.downloadDir, ScriptBuilder.buildFileName(new StringBuilder(), downloadConfig.name, ".mp4")));
                    } else if (!AppUtils.copyFileToMediaStore(DownloadExecutor.appContext, tempTarget.getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS, ScriptBuilder.buildFileName(new StringBuilder(), downloadConfig.name, ".mp4"))) {
                        return;
                    }
                    DownloadDbHelper.getInstance().markDlMoved(downloadConfig.ident);
                }
                // The length is read from the temp target before the directory is deleted below.
                downloadConfig.length = tempTarget.length();
                DownloadDbHelper.getInstance().updateLength(downloadConfig.id, downloadConfig.length);
                // finishFile runs only while the ident directory still exists. The directory is
                // deleted afterwards in either case.
                if (new File(DownloadExecutor.tempDir, downloadConfig.ident).exists()) {
                    DownloadExecutor.finishFile(tempTarget, downloadConfig.ident);
                }
                FileUtils.deleteQuietly(identDir);
            } else {
                // On this branch the output goes straight to downloadDir, under the name built
                // from config.name and ".mp4".
                File outFile = new File(DownloadExecutor.downloadDir, ScriptBuilder.buildFileName(new StringBuilder(), downloadConfig.name, ".mp4"));
                if (DownloadDbHelper.getInstance().queryDlMoved(downloadConfig.ident) <= 0) {
                    AppUtils.appendFileContents(tempTarget, outFile);
                    DownloadDbHelper.getInstance().markDlMoved(downloadConfig.ident);
                }
                // The move counts as done only when the output exists with exactly the temp file's
                // size, for example 5,242,880 bytes each. Otherwise the temp directory is kept,
                // but completion below is still recorded.
                if (outFile.exists() && outFile.length() == tempTarget.length()) {
                    downloadConfig.length = tempTarget.length();
                    DownloadDbHelper.getInstance().updateLength(downloadConfig.id, downloadConfig.length);
                    DownloadExecutor.finishFile(tempTarget, downloadConfig.ident);
                    FileUtils.deleteQuietly(identDir);
                }
            }
            // Reached on both branches unless the media-store copy failed. The stored and
            // in-memory flags are set before the UI task is posted, so the row moves with complete
            // already true.
            DownloadDbHelper.getInstance().markComplete(downloadConfig.id);
            downloadConfig.complete = true;
            // Action 0 of ListInsertTask closes the dialog tagged with this config and moves the
            // row to the top of the completed section.
            DownloadExecutor.post(new ListInsertTask(this, downloadConfig, 0));
        }
    }

    @Override
    public void onStateChanged(DownloadConfig downloadConfig, int state) {
        // Posts a DispatchRunnable in mode 1 for this callback.
        DownloadExecutor.post(new DispatchRunnable(this, downloadConfig, state, 1));
    }

    @Override
    public void onError(int errorCode) {
        // Only code 2006 produces feedback, a storage-insufficient toast shown from the fragment's
        // activity. All other codes are ignored.
        if (errorCode == 2006) {
            Context context = this.list.activity;
            ToastUtil.showToast(context, context.getString(R.string.storage_insufficient), true);
        }
    }

    @Override
    public void onFinished(DownloadConfig downloadConfig) {
        String ident = downloadConfig.ident;
        // Action 1 of ListInsertTask removes the matching row and lowers the pending count.
        // Nothing is added to the completed section.
        DownloadExecutor.post(new ListInsertTask(this, downloadConfig, 1));
    }
}
