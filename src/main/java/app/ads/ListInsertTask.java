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

/**
 * Posted by DownloadCallback. Action 0 moves a finished item into the completed section, and any
 * other value removes it from the pending section.
 */
public final class ListInsertTask implements Runnable {
    public final int action;

    //~ Instance Fields
    public final DownloadCallback callback;

    public final DownloadConfig task;

    //~ Constructors
    public ListInsertTask(DownloadCallback downloadCallback, DownloadConfig downloadConfig, int i) {
        this.action = i;
        this.callback = downloadCallback;
        this.task = downloadConfig;
    }

    //~ Methods
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DownloadFragment downloadFragment = this.callback.list;
                DownloadConfig downloadConfig = this.task;
                ce ceVar = downloadFragment.progressDialog;
                if (ceVar != null && ((CustomDialog) ceVar.b).isShowing()) {
                    ListDialog listDialog = downloadFragment.progressDialog;
                    // The dialog is dismissed only if it is showing and tagged with this very
                    // config, even when the list later turns out to be empty.
                    if (listDialog.tag == downloadConfig) {
                        listDialog.dismiss();
                    }
                }
                ArrayList<DownloadItem> arrayList = downloadFragment.items;
                if (arrayList == null || arrayList.size() <= 0) {
                    return;
                }
                for (int i = 0; i < downloadFragment.items.size(); i++) {
                    DownloadItem downloadItem = (DownloadItem) downloadFragment.items.get(i);
                    DownloadConfig downloadConfig2 = downloadItem.task;
                    // Items are matched by reference. Removing inside the loop works because break
                    // follows at once.
                    if (downloadConfig2 != null && downloadConfig2 == downloadConfig) {
                        downloadFragment.items.remove(downloadItem);
                        break;
                    }
                }
                DownloadItem downloadItem2 = new DownloadItem();
                downloadItem2.task = downloadConfig;
                // The lookup always uses ".mp4", whatever the suffix or format.
                File file = new File(DownloadExecutor.downloadDir, ScriptBuilder.buildFileName(new StringBuilder(), downloadConfig.name, ".mp4"));
                if (file.exists()) {
                    downloadConfig.lastModified = file.lastModified();
                }
                int i2 = downloadConfig.type;
                if (i2 == 101) {
                    downloadItem2.viewType = 11;
                } else if (i2 == 103) {
                    downloadItem2.viewType = 11;
                } else if (i2 == 102) {
                    downloadItem2.viewType = 12;
                } else {
                    downloadItem2.viewType = 13;
                }
                // The item goes right after the completed header (appended when the header is
                // last), so the newest finished file comes first. A missing header gives index 0.
                int indexOf = downloadFragment.items.indexOf(downloadFragment.completedHeader) + 1;
                if (indexOf < downloadFragment.items.size()) {
                    downloadFragment.items.add(indexOf, downloadItem2);
                } else {
                    downloadFragment.items.add(downloadItem2);
                }
                // Both counters change even if no matching item was removed.
                DownloadItem downloadItem3 = downloadFragment.pendingHeader;
                if (downloadItem3 != null) {
                    downloadItem3.count--;
                }
                DownloadItem downloadItem4 = downloadFragment.completedHeader;
                if (downloadItem4 != null) {
                    downloadItem4.count++;
                }
                downloadFragment.adapter.refresh();
                return;
            default:
                DownloadFragment downloadFragment2 = this.callback.list;
                DownloadConfig downloadConfig3 = this.task;
                ArrayList<DownloadItem> arrayList2 = downloadFragment2.items;
                if (arrayList2 == null || arrayList2.size() <= 0) {
                    return;
                }
                for (int i5 = 0; i5 < downloadFragment2.items.size(); i5++) {
                    DownloadItem downloadItem5 = (DownloadItem) downloadFragment2.items.get(i5);
                    DownloadConfig downloadConfig4 = downloadItem5.task;
                    if (downloadConfig4 != null && downloadConfig4 == downloadConfig3) {
                        downloadFragment2.items.remove(downloadItem5);
                        break;
                    }
                }
                DownloadItem downloadItem6 = downloadFragment2.pendingHeader;
                if (downloadItem6 != null) {
                    downloadItem6.count--;
                }
                downloadFragment2.adapter.refresh();
                return;
        }
    }
}
