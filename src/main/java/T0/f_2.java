/*
 * Handles the result of a folder picker for the finished downloads. When the pick succeeded and
 * the chosen tree is an existing, writable directory, it gathers those of the menu's rows whose
 * file is still in the download directory and hands them, with the folder, to a LoadingDialog to
 * run. The menu's primary list supplies the rows, and its secondary supplies the page whose
 * activity is used.
 */
package T0;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

import app.ads.DownloadCallback;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.handlers.GeneralAdapter;
import app.ui.FileEntry;
import app.ui.LoadingDialog;
import app.ui2.ActionHandler;
import eddy.base.common.ActivityResultListener;

/**
 * Kind 11: the folder picked for "save all to folder" of the finished downloads receives every
 * finished file (target: the menu's GeneralAdapter, holding the finished rows and the page's
 * DownloadCallback).
 */
public final class f_2 implements ActivityResultListener {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        GeneralAdapter menu = (GeneralAdapter) target;
        // -1 is Activity.RESULT_OK; any other result, or a result with no URI, ends without doing
        // anything.
        if (resultCode != -1 || data == null || data.getData() == null) {
            return;
        }
        DownloadCallback page = (DownloadCallback) menu.secondary;
        ActionHandler folder = ActionHandler.fromTreeUri(page.list.activity, data.getData());
        if (!folder.exists() || !folder.isDirectory() || !folder.hasWritePermission()) {
            return;
        }
        ArrayList<FileEntry> files = new ArrayList<>();
        for (Object row : (ArrayList) menu.primary) {
            DownloadConfig config = (DownloadConfig) row;
            FileEntry entry = new FileEntry();
            // Types 101 and 103 always get ".mp4", e.g. name "clip" of type 101 gives "clip.mp4";
            // other types append their own suffix.
            entry.title = config.name + (config.type == 101 || config.type == 103 ? ".mp4" : config.suffix);
            entry.file = new File(DownloadExecutor.downloadDir, entry.title);
            // Rows whose file is gone are skipped, so the list handed on may be empty.
            if (entry.file.exists()) {
                files.add(entry);
            }
        }
        new LoadingDialog(page.list.activity, folder, files).execute();
    }
}
