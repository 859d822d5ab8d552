/*
 * Applies DownloadHandler's changes to the fragment's list, finding rows by config identity.
 * Action 0 rewrites the title of the visible progress row for the config with its task's current
 * progress text. Action 1 closes the dialog tagged with the config and moves its row to the top of
 * the completed section, adjusting both header counts. Any other action removes the row and lowers
 * the pending count.
 */
package app.ads;

import com.google.android.gms.internal.ads.ce;

import app.click.AbstractItemHolder;
import app.click.DownloadItem;
import app.click.ProgressItemHolder;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.script.ScriptBuilder;
import eddy.base.common.CustomDialog;
import eddy.base.common.ListDialog;

import java.io.File;
import java.util.ArrayList;

public final class ListUpdateTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1, or any other value.
     */
    public final int action;

    //~ Instance Fields
    public final DownloadHandler handler;

    public final DownloadConfig task;

    //~ Constructors
    public ListUpdateTask(DownloadHandler downloadHandler, DownloadConfig downloadConfig, int action) {
        this.action = action;
        this.handler = downloadHandler;
        this.task = downloadConfig;
    }

    //~ Methods
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DownloadHandler downloadHandler = this.handler;
                DownloadFragment page = downloadHandler.list;
                ArrayList<DownloadItem> items = page.items;
                if (items == null || items.size() <= 0) {
                    return;
                }
                for (int i = 0; i < page.items.size(); i++) {
                    DownloadItem item = (DownloadItem) page.items.get(i);
                    DownloadConfig itemConfig = item.task;
                    // Only the first row holding this config is considered. Once it is found, the
                    // method returns whether or not its view was visible.
                    if (itemConfig != null && itemConfig == this.task) {
                        AbstractItemHolder holder = DownloadFragment.findViewForItem(page, item);
                        // Only a visible ProgressItemHolder is updated. Off-screen rows are left
                        // unchanged.
                        if (holder instanceof ProgressItemHolder) {
                            ProgressItemHolder row = (ProgressItemHolder) holder;
                            // The text is read through the row's item, then its config, then its
                            // download task, so it reflects the task's state when this runs, not
                            // when it was posted.
                            row.titleView.setText(row.item.task.task.getProgressText());
                            return;
                        }
                        return;
                    }
                }
                return;
            case 1:
                DownloadFragment donePage = this.handler.list;
                DownloadConfig doneConfig = this.task;
                ce dialog = donePage.progressDialog;
                // The dialog is dismissed only while it is showing and only when its tag is this
                // same config object.
                if (dialog != null && ((CustomDialog) dialog.b).isShowing()) {
                    ListDialog listDialog = donePage.progressDialog;
                    if (listDialog.tag == doneConfig) {
                        listDialog.dismiss();
                    }
                }
                donePage.items.size();
                ArrayList<DownloadItem> doneItems = donePage.items;
                if (doneItems == null || doneItems.size() <= 0) {
                    return;
                }
                // Only the first row holding this config is removed. If none holds it, a finished
                // row is still inserted.
                for (int i = 0; i < donePage.items.size(); i++) {
                    DownloadItem doneItem = (DownloadItem) donePage.items.get(i);
                    DownloadConfig doneItemConfig = doneItem.task;
                    if (doneItemConfig != null && doneItemConfig == doneConfig) {
                        donePage.items.remove(doneItem);
                        break;
                    }
                }
                DownloadItem finished = new DownloadItem();
                finished.task = doneConfig;
                // The file is found by name plus suffix, or by the format-based extension when
                // suffix is empty. For example, format 1101 with no suffix looks up the name built
                // from config.name and ".mp3".
                File file = new File(DownloadExecutor.downloadDir, ScriptBuilder.buildFileName(new StringBuilder(), doneConfig.name, doneConfig.suffix.isEmpty() ? doneConfig.format == 1101 ? ".mp3" : doneConfig.format == 1102 ? ".m4a" : doneConfig.format == 1103 ? ".ogg" : doneConfig.format == 1104 ? ".wav" : doneConfig.format == 1105 ? ".flac" : doneConfig.format == 1106 ? ".acc" : doneConfig.format == 1107 ? ".aac" : doneConfig.format == 1108 ? ".mp4" : "" : doneConfig.suffix));
                if (file.exists()) {
                    doneConfig.lastModified = file.lastModified();
                }
                // Type 101 gives view type 11, 102 gives 12 and every other type gives 13.
                int type = doneConfig.type;
                if (type == 101) {
                    finished.viewType = 11;
                } else if (type == 102) {
                    finished.viewType = 12;
                } else {
                    finished.viewType = 13;
                }
                // The item goes right after the completed header, so the newest finished file
                // comes first. For example, [pending, A, completed, B] gives index 3. When the
                // header is the last entry, the item is appended. If the header is absent, indexOf
                // gives -1 and the item goes to index 0.
                int insertAt = donePage.items.indexOf(donePage.completedHeader) + 1;
                if (insertAt < donePage.items.size()) {
                    donePage.items.add(insertAt, finished);
                } else {
                    donePage.items.add(finished);
                }
                // Both counts move by one even when no matching row was found above.
                DownloadItem pending = donePage.pendingHeader;
                if (pending != null) {
                    pending.count--;
                }
                DownloadItem completed = donePage.completedHeader;
                if (completed != null) {
                    completed.count++;
                }
                donePage.adapter.refresh();
                return;
            default:
                DownloadFragment dropPage = this.handler.list;
                DownloadConfig dropConfig = this.task;
                ArrayList<DownloadItem> dropItems = dropPage.items;
                // With no rows the removal is skipped entirely, including the count change and the
                // refresh.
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
                // Only the pending count drops. The completed count is left as it is.
                DownloadItem dropPending = dropPage.pendingHeader;
                if (dropPending != null) {
                    dropPending.count--;
                }
                dropPage.adapter.refresh();
                return;
        }
    }
}
