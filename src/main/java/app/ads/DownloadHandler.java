/*
 * Finishes downloads for the handler that DownloadFragment gives to its file and encrypted
 * download tasks, and forwards their progress and state to the list. completeDownload moves the
 * downloaded data from the engine's temp area to its final place: either the downloads folder or,
 * when AppUtils.isAndroidQOrLater() holds and external storage is not used, the media store. It
 * then records the moved flag, the length and completion in DownloadDbHelper and posts a
 * ListUpdateTask to move the row. updateProgress and updateStatus only post runnables and touch no
 * files.
 */
package app.ads;

import android.os.Environment;

import com.bumptech.glide.c_2;

import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.script.ScriptBuilder;
import app.util.FileUtils;
import app.util2.AppUtils;

import java.io.File;

public final class DownloadHandler {
    //~ Instance Fields
    public final DownloadListFragment list;

    //~ Constructors
    public DownloadHandler(DownloadFragment downloadFragment) {
        // The cast means only a DownloadListFragment may be passed, otherwise construction throws
        // ClassCastException.
        this.list = (DownloadListFragment) downloadFragment;
    }

    //~ Methods
    // Moves the finished file out of the temp dir, marks the task complete and refreshes the list.
    public void completeDownload(DownloadConfig downloadConfig) {
        String extension;
        // There are three layouts. Type 101 outside category 2002 keeps a single temp file named
        // by ident. Type 101 in category 2002 keeps target.mp4 inside an ident directory. Every
        // other type keeps a single temp file whose output name uses suffix or a format-based
        // extension.
        if (downloadConfig.type == 101) {
            if (downloadConfig.category != 2002) {
                File tempFile = new File(DownloadExecutor.tempDir, downloadConfig.ident);
                if (AppUtils.isAndroidQOrLater()) {
                    // The moved flag limits the copy to once per ident across repeated calls. The
                    // flag is written only after the copy call returns, so an interruption before
                    // that repeats the copy next time. A failed media-store copy returns before
                    // completion is recorded, keeping the temp file.
                    if (DownloadDbHelper.getInstance().queryDlMoved(downloadConfig.ident) <= 0) {
                        if (DownloadExecutor.usesExternalStorage()) {
                            AppUtils.appendFileContents(tempFile, new File(DownloadExecutor.downloadDir, ScriptBuilder.buildFileName(new StringBuilder(), downloadConfig.name, ".mp4")));
                        } else if (!AppUtils.copyFileToMediaStore(DownloadExecutor.appContext, tempFile.getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS, ScriptBuilder.buildFileName(new StringBuilder(), downloadConfig.name, ".mp4"))) {
                            return;
                        }
                        DownloadDbHelper.getInstance().markDlMoved(downloadConfig.ident);
                    }
                    // The length is read from the temp file before it is deleted below.
                    downloadConfig.length = tempFile.length();
                    DownloadDbHelper.getInstance().updateLength(downloadConfig.id, downloadConfig.length);
                    if (tempFile.exists()) {
                        DownloadExecutor.finishFile(tempFile, downloadConfig.ident);
                    }
                    FileUtils.deleteQuietly(tempFile);
                } else if (tempFile.exists()) {
                    File outFile = new File(DownloadExecutor.downloadDir, ScriptBuilder.buildFileName(new StringBuilder(), downloadConfig.name, ".mp4"));
                    if (DownloadDbHelper.getInstance().queryDlMoved(downloadConfig.ident) <= 0) {
                        AppUtils.appendFileContents(tempFile, outFile);
                        DownloadDbHelper.getInstance().markDlMoved(downloadConfig.ident);
                    }
                    // The temp file is finished and removed only when the output size matches it
                    // exactly, for example both 10,485,760 bytes. On a mismatch the temp file is
                    // kept.
                    if (outFile.exists() && outFile.length() == tempFile.length()) {
                        downloadConfig.length = tempFile.length();
                        DownloadDbHelper.getInstance().updateLength(downloadConfig.id, downloadConfig.length);
                        DownloadExecutor.finishFile(tempFile, downloadConfig.ident);
                        FileUtils.deleteQuietly(tempFile);
                    }
                }
            } else {
                File identDir = new File(DownloadExecutor.tempDir, downloadConfig.ident);
                File tempTarget = new File(identDir, "target.mp4");
                // With no ident directory or no target.mp4, the method returns before anything is
                // recorded, so the task stays incomplete.
                if (!identDir.exists() || !tempTarget.exists()) {
                    return;
                }
                if (AppUtils.isAndroidQOrLater()) {
                    if (DownloadDbHelper.getInstance().queryDlMoved(downloadConfig.ident) <= 0) {
                        if (DownloadExecutor.usesExternalStorage()) {
                            // The output name here is plain concatenation, without
                            // ScriptBuilder.buildFileName. For example, name "clip" with suffix
                            // ".mp4" gives "clip.mp4".
                            AppUtils.appendFileContents(tempTarget, new File(DownloadExecutor.downloadDir, downloadConfig.name + downloadConfig.suffix));
                        } else if (!AppUtils.copyFileToMediaStore(DownloadExecutor.appContext, tempTarget.getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS, downloadConfig.name + downloadConfig.suffix)) {
                            return;
                        }
                        DownloadDbHelper.getInstance().markDlMoved(downloadConfig.ident);
                    }
                    downloadConfig.length = tempTarget.length();
                    DownloadDbHelper.getInstance().updateLength(downloadConfig.id, downloadConfig.length);
                    if (identDir.exists()) {
                        DownloadExecutor.finishFile(tempTarget, downloadConfig.ident);
                    }
                    FileUtils.deleteQuietly(identDir);
                } else {
                    File outFile = new File(DownloadExecutor.downloadDir, downloadConfig.name + downloadConfig.suffix);
                    if (DownloadDbHelper.getInstance().queryDlMoved(downloadConfig.ident) <= 0) {
                        AppUtils.appendFileContents(tempTarget, outFile);
                        DownloadDbHelper.getInstance().markDlMoved(downloadConfig.ident);
                    }
                    if (outFile.exists() && outFile.length() == tempTarget.length()) {
                        downloadConfig.length = tempTarget.length();
                        DownloadDbHelper.getInstance().updateLength(downloadConfig.id, downloadConfig.length);
                        DownloadExecutor.finishFile(tempTarget, downloadConfig.ident);
                        FileUtils.deleteQuietly(identDir);
                    }
                }
            }
        } else {
            // This extension is used only for the media-store name. A non-empty suffix wins.
            // Otherwise formats 1101 through 1108 map to .mp3, .m4a, .ogg, .wav, .flac, .acc, .aac
            // and .mp4, and any other format maps to an empty string.
            if (downloadConfig.suffix.isEmpty()) {
                if (downloadConfig.format == 1101) {
                    extension = ".mp3";
                } else if (downloadConfig.format == 1102) {
                    extension = ".m4a";
                } else if (downloadConfig.format == 1103) {
                    extension = ".ogg";
                } else if (downloadConfig.format == 1104) {
                    extension = ".wav";
                } else if (downloadConfig.format == 1105) {
                    extension = ".flac";
                } else if (downloadConfig.format == 1106) {
                    extension = ".acc";
                } else if (downloadConfig.format == 1107) {
                    extension = ".aac";
                } else {
                    extension = downloadConfig.format == 1108 ? ".mp4" : "";
                }
            } else {
                extension = downloadConfig.suffix;
            }
            File tempFile = new File(DownloadExecutor.tempDir, downloadConfig.ident);
            if (AppUtils.isAndroidQOrLater()) {
                if (DownloadDbHelper.getInstance().queryDlMoved(downloadConfig.ident) <= 0) {
                    // Here the moved flag is written inside each successful branch. A failed
                    // media-store copy still returns before the flag is written.
                    if (DownloadExecutor.usesExternalStorage()) {
                        AppUtils.appendFileContents(tempFile, new File(DownloadExecutor.downloadDir, downloadConfig.name + downloadConfig.suffix));
                        DownloadDbHelper.getInstance().markDlMoved(downloadConfig.ident);
                    } else if (!AppUtils.copyFileToMediaStore(DownloadExecutor.appContext, tempFile.getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS, ScriptBuilder.buildFileName(new StringBuilder(), downloadConfig.name, extension))) {
                        return;
                    } else {
                        DownloadDbHelper.getInstance().markDlMoved(downloadConfig.ident);
                    }
                }
                // finishFile is not called on this branch. The temp file is only measured and then
                // deleted.
                downloadConfig.length = tempFile.length();
                DownloadDbHelper.getInstance().updateLength(downloadConfig.id, downloadConfig.length);
                FileUtils.deleteQuietly(tempFile);
            } else if (tempFile.exists()) {
                File outFile = new File(DownloadExecutor.downloadDir, downloadConfig.name + downloadConfig.suffix);
                if (DownloadDbHelper.getInstance().queryDlMoved(downloadConfig.ident) <= 0) {
                    AppUtils.appendFileContents(tempFile, outFile);
                    DownloadDbHelper.getInstance().markDlMoved(downloadConfig.ident);
                }
                // The length is recorded and the temp file removed only when both sizes are equal.
                // Otherwise the temp file stays.
                if (outFile.exists() && outFile.length() == tempFile.length()) {
                    downloadConfig.length = tempFile.length();
                    DownloadDbHelper.getInstance().updateLength(downloadConfig.id, downloadConfig.length);
                    FileUtils.deleteQuietly(tempFile);
                }
            }
        }
        // Every path that did not return early reaches this point. The stored and in-memory
        // completion flags are set before the list update is posted.
        DownloadDbHelper.getInstance().markComplete(downloadConfig.id);
        downloadConfig.complete = true;
        // The finish_first_downloaded write is skipped when c_2.e() already returns true.
        if (!c_2.e()) {
            c_2.b.edit().putBoolean("finish_first_downloaded", true).apply();
        }
        // Action 1 of ListUpdateTask closes a dialog tagged with this config and moves the row
        // into the completed section.
        DownloadExecutor.post(new ListUpdateTask(this, downloadConfig, 1));
    }

    public void updateProgress(DownloadConfig downloadConfig, String progressText, float progress, String speedText) {
        // Only posts. The BindProgressRunnable receives the texts and the fraction exactly as
        // given.
        DownloadExecutor.post(new BindProgressRunnable(this, downloadConfig, progressText, progress, speedText));
    }

    public void updateStatus(DownloadConfig downloadConfig, int state) {
        // Posts a DispatchRunnable in mode 0 for this handler.
        DownloadExecutor.post(new DispatchRunnable(this, downloadConfig, state, 0));
    }
}
