/*
 * Captures one progress snapshot of a download task. When run, it looks for that task's entry in
 * the page's item list and writes the snapshot into the entry's row holder.
 */
package app.ads;

import app.click.AbstractItemHolder;
import app.click.DownloadItem;
import app.click.ProgressItemHolder;
import app.downloadengine.DownloadConfig;

/** Shows a running file download's progress texts on its row, when the row is on screen. */
public final class BindProgressRunnable implements Runnable {
    public final DownloadHandler handler;
    public final DownloadConfig task;
    public final String progressText;
    public final float progress;
    public final String speedText;

    public BindProgressRunnable(DownloadHandler handler, DownloadConfig task, String progressText, float progress, String speedText) {
        this.handler = handler;
        this.task = task;
        this.progressText = progressText;
        this.progress = progress;
        this.speedText = speedText;
    }

    @Override
    public void run() {
        DownloadFragment page = handler.list;
        // With a null item list this snapshot is dropped, and nothing retries it.
        if (page.items == null) {
            return;
        }
        for (Object entry : page.items) {
            DownloadItem item = (DownloadItem) entry;
            // Matches by identity, so the entry must hold this exact DownloadConfig object, not an
            // equal one.
            if (item.task == task) {
                AbstractItemHolder holder = DownloadFragment.findViewForItem(page, item);
                // Rows of other holder types, or a null holder, keep their old texts.
                if (holder instanceof ProgressItemHolder) {
                    ProgressItemHolder row = (ProgressItemHolder) holder;
                    row.sizeView.setText(progressText);
                    row.speedView.setText(speedText);
                    row.progressIndicator.setProgress(progress);
                }
                // Stops at the first matching entry, even if that entry's row could not be
                // updated.
                return;
            }
        }
    }
}
