/*
 * Writes a count and a percentage into the progress text of the LoadingDialog that owns the given
 * BackgroundTask.
 */
package app.ui;

import app.download.BackgroundTask;

/**
 * Posted to refresh the progress text; host.owner must be a LoadingDialog.
 */
public final class ProgressUpdater implements Runnable {
    public final BackgroundTask host;
    public final int current;
    public final int total;

    public ProgressUpdater(BackgroundTask task, int current, int total) {
        this.host = task;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        int current = this.current;
        int total = this.total;
        LoadingDialog dialog = (LoadingDialog) this.host.owner;
        // The percentage is truncated by the int cast. Current 1 and total 3 give 33.33, shown as
        // "1/3       33%", and 3 of 4 gives 75%.
        dialog.progressText.setText(current + "/" + total + "       " + ((int) (((float) current) / ((float) total) * 100.0f)) + "%");
    }
}
