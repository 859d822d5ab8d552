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

/**
 * Runnable that applies one list change for a single download. Action 0 refreshes a visible title,
 * action 1 moves the item into the completed section, and any other value removes it from the
 * pending section.
 */
public final class ListUpdateTask implements Runnable {
    public final int action;

    //~ Instance Fields
    public final DownloadHandler handler;

    public final DownloadConfig task;

    //~ Constructors
    public ListUpdateTask(DownloadHandler downloadHandler, DownloadConfig downloadConfig, int i) {
        this.action = i;
        this.handler = downloadHandler;
        this.task = downloadConfig;
    }

    //~ Methods
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DownloadHandler downloadHandler = this.handler;
                DownloadFragment downloadFragment = downloadHandler.list;
                DownloadFragment downloadFragment2 = downloadHandler.list;
                ArrayList<DownloadItem> arrayList = downloadFragment.items;
                if (arrayList == null || arrayList.size() <= 0) {
                    return;
                }
                for (int i = 0; i < downloadFragment2.items.size(); i++) {
                    DownloadItem downloadItem = (DownloadItem) downloadFragment2.items.get(i);
                    DownloadConfig downloadConfig = downloadItem.task;
                    // Items are matched by reference, so only the same DownloadConfig instance
                    // that sits in the list is found. The first match ends the search.
                    if (downloadConfig != null && downloadConfig == this.task) {
                        AbstractItemHolder findViewForItem = DownloadFragment.findViewForItem(downloadFragment2, downloadItem);
                        // Only a ProgressItemHolder that is currently visible gets the new title.
                        // An off-screen item is left unchanged and the adapter is not refreshed.
                        if (findViewForItem instanceof ProgressItemHolder) {
                            ProgressItemHolder progressItemHolder = (ProgressItemHolder) findViewForItem;
                            progressItemHolder.titleView.setText(progressItemHolder.item.task.task.getProgressText());
                            return;
                        }
                        return;
                    }
                }
                return;
            case 1:
                DownloadFragment downloadFragment3 = this.handler.list;
                DownloadConfig downloadConfig2 = this.task;
                ce ceVar = downloadFragment3.progressDialog;
                // The dialog is dismissed only when it is showing and tagged with this very
                // config. This happens even if the list turns out to be empty below.
                if (ceVar != null && ((CustomDialog) ceVar.b).isShowing()) {
                    ListDialog listDialog = downloadFragment3.progressDialog;
                    if (listDialog.tag == downloadConfig2) {
                        listDialog.dismiss();
                    }
                }
                downloadFragment3.items.size();
                ArrayList<DownloadItem> arrayList2 = downloadFragment3.items;
                if (arrayList2 == null || arrayList2.size() <= 0) {
                    return;
                }
                for (int i2 = 0; i2 < downloadFragment3.items.size(); i2++) {
                    DownloadItem downloadItem2 = (DownloadItem) downloadFragment3.items.get(i2);
                    DownloadConfig downloadConfig3 = downloadItem2.task;
                    if (downloadConfig3 != null && downloadConfig3 == downloadConfig2) {
                        // Removing inside the loop works only because break follows at once.
                        downloadFragment3.items.remove(downloadItem2);
                        break;
                    }
                }
                DownloadItem downloadItem3 = new DownloadItem();
                downloadItem3.task = downloadConfig2;
                // An explicit suffix wins; otherwise the format code picks the extension. For
                // example, 1102 gives ".m4a", and an unknown code gives no extension. lastModified
                // keeps its old value when the file is missing.
                File file = new File(DownloadExecutor.downloadDir, ScriptBuilder.buildFileName(new StringBuilder(), downloadConfig2.name, downloadConfig2.suffix.isEmpty() ? downloadConfig2.format == 1101 ? ".mp3" : downloadConfig2.format == 1102 ? ".m4a" : downloadConfig2.format == 1103 ? ".ogg" : downloadConfig2.format == 1104 ? ".wav" : downloadConfig2.format == 1105 ? ".flac" : downloadConfig2.format == 1106 ? ".acc" : downloadConfig2.format == 1107 ? ".aac" : downloadConfig2.format == 1108 ? ".mp4" : "" : downloadConfig2.suffix));
                if (file.exists()) {
                    downloadConfig2.lastModified = file.lastModified();
                }
                int i3 = downloadConfig2.type;
                if (i3 == 101) {
                    downloadItem3.viewType = 11;
                } else if (i3 == 102) {
                    downloadItem3.viewType = 12;
                } else {
                    downloadItem3.viewType = 13;
                }
                // The item goes right after the completed header, so the newest finished file
                // comes first. For example, [pending, A, completed, B] gives index 3. When the
                // header is the last entry, the item is appended. If the header is absent, indexOf
                // gives -1 and the item goes to index 0.
                int indexOf = downloadFragment3.items.indexOf(downloadFragment3.completedHeader) + 1;
                if (indexOf < downloadFragment3.items.size()) {
                    downloadFragment3.items.add(indexOf, downloadItem3);
                } else {
                    downloadFragment3.items.add(downloadItem3);
                }
                // Both counters change whether or not a matching item was removed above.
                DownloadItem downloadItem4 = downloadFragment3.pendingHeader;
                if (downloadItem4 != null) {
                    downloadItem4.count--;
                }
                DownloadItem downloadItem5 = downloadFragment3.completedHeader;
                if (downloadItem5 != null) {
                    downloadItem5.count++;
                }
                downloadFragment3.adapter.refresh();
                return;
            default:
                // The item is removed without being added anywhere, so only the pending count
                // drops.
                DownloadFragment downloadFragment4 = this.handler.list;
                DownloadConfig downloadConfig4 = this.task;
                ArrayList<DownloadItem> arrayList3 = downloadFragment4.items;
                if (arrayList3 == null || arrayList3.size() <= 0) {
                    return;
                }
                for (int i6 = 0; i6 < downloadFragment4.items.size(); i6++) {
                    DownloadItem downloadItem6 = (DownloadItem) downloadFragment4.items.get(i6);
                    DownloadConfig downloadConfig5 = downloadItem6.task;
                    if (downloadConfig5 != null && downloadConfig5 == downloadConfig4) {
                        downloadFragment4.items.remove(downloadItem6);
                        break;
                    }
                }
                DownloadItem downloadItem7 = downloadFragment4.pendingHeader;
                if (downloadItem7 != null) {
                    downloadItem7.count--;
                }
                downloadFragment4.adapter.refresh();
                return;
        }
    }
}
