/*
 * Applies a DownloadCallback event to the fragment's list. Action 0 closes the dialog tagged with
 * the config, takes the config's row out of its section and inserts a finished row at the top of
 * the completed section. Any other action only removes the row. Both adjust the header counts and
 * refresh the adapter.
 */
package app.ads;

import com.google.android.gms.internal.ads.ce;

import app.click.DownloadItem;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.script.ScriptBuilder;
import eddy.base.common.CustomDialog;
import eddy.base.common.ListDialog;

import java.io.File;
import java.util.ArrayList;

public final class ListInsertTask implements Runnable {
    /**
     * 0 moves the row to the completed section, and any other value just removes it.
     */
    public final int action;

    //~ Instance Fields
    public final DownloadCallback callback;

    public final DownloadConfig task;

    //~ Constructors
    public ListInsertTask(DownloadCallback downloadCallback, DownloadConfig downloadConfig, int action) {
        this.action = action;
        this.callback = downloadCallback;
        this.task = downloadConfig;
    }

    //~ Methods
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DownloadFragment page = this.callback.list;
                DownloadConfig config = this.task;
                ce dialog = page.progressDialog;
                // The dialog is dismissed only while it is showing and only when its tag is this
                // same config object.
                if (dialog != null && ((CustomDialog) dialog.b).isShowing()) {
                    ListDialog listDialog = page.progressDialog;
                    if (listDialog.tag == config) {
                        listDialog.dismiss();
                    }
                }
                ArrayList<DownloadItem> items = page.items;
                // With no rows there is nothing to move, so the counts stay unchanged and no
                // refresh happens.
                if (items == null || items.size() <= 0) {
                    return;
                }
                for (int i = 0; i < page.items.size(); i++) {
                    DownloadItem item = (DownloadItem) page.items.get(i);
                    DownloadConfig itemConfig = item.task;
                    // Only the first row holding this config is removed. If no row holds it,
                    // nothing is removed, but a finished row is still added below.
                    if (itemConfig != null && itemConfig == config) {
                        page.items.remove(item);
                        break;
                    }
                }
                DownloadItem finished = new DownloadItem();
                finished.task = config;
                // lastModified is read from the name built with ".mp4", whatever the suffix or
                // format.
                File file = new File(DownloadExecutor.downloadDir, ScriptBuilder.buildFileName(new StringBuilder(), config.name, ".mp4"));
                if (file.exists()) {
                    config.lastModified = file.lastModified();
                }
                int type = config.type;
                // Types 101 and 103 share view type 11, 102 gets 12 and any other type gets 13,
                // matching the load-time mapping.
                if (type == 101) {
                    finished.viewType = 11;
                } else if (type == 103) {
                    finished.viewType = 11;
                } else if (type == 102) {
                    finished.viewType = 12;
                } else {
                    finished.viewType = 13;
                }
                // The item goes right after the completed header (appended when the header is
                // last), so the newest finished file comes first. A missing header gives index 0.
                int insertAt = page.items.indexOf(page.completedHeader) + 1;
                if (insertAt < page.items.size()) {
                    page.items.add(insertAt, finished);
                } else {
                    page.items.add(finished);
                }
                // Both counts move by one even when no row was removed above.
                DownloadItem pending = page.pendingHeader;
                if (pending != null) {
                    pending.count--;
                }
                DownloadItem completed = page.completedHeader;
                if (completed != null) {
                    completed.count++;
                }
                page.adapter.refresh();
                return;
            default:
                DownloadFragment dropPage = this.callback.list;
                DownloadConfig dropConfig = this.task;
                ArrayList<DownloadItem> dropItems = dropPage.items;
                if (dropItems == null || dropItems.size() <= 0) {
                    return;
                }
                for (int i = 0; i < dropPage.items.size(); i++) {
                    DownloadItem dropItem = (DownloadItem) dropPage.items.get(i);
                    DownloadConfig dropItemConfig = dropItem.task;
                    if (dropItemConfig != null && dropItemConfig == dropConfig) {
                        dropPage.items.remove(dropItem);
                        break;
                    }
                }
                DownloadItem dropPending = dropPage.pendingHeader;
                // Only the pending count drops. The completed count is left as it is.
                if (dropPending != null) {
                    dropPending.count--;
                }
                dropPage.adapter.refresh();
                return;
        }
    }
}
