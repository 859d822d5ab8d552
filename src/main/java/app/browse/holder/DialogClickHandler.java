/*
 * Handles dialog button clicks for several dialogs, with kind choosing the action and arg carrying
 * its context. Kinds 0 and 1 answer the rate prompt of RatePromptScheduler through an ActionRunner
 * wrapping a ReportTimerTask. Any other kind handles a task confirmation in DownloadFragment
 * through a MultiHolder. onClick returns false in every case.
 */
package app.browse.holder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.hd;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import app.sniff.DownloadFragment;
import app.click.TaskItem;
import app.webview.compat.DelegatingAdapter;
import app.core.MultiHolder;
import app.download.ActionRunner;
import eddy.base.common.AdManager;
import app.util.DispatchTask;

public final class DialogClickHandler implements OnDialogButtonClickListener {
    public final int kind;

    public final Object arg;

    public DialogClickHandler(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View view) {
        switch (kind) {
            case 0: {
                // Declining clears reviewPending and schedules the next prompt, which doubles the
                // delay up to one hour.
                ActionRunner action = (ActionRunner) this.arg;
                ReportTimerTask timerTask = (ReportTimerTask) action.target;
                RatePromptScheduler scheduler = timerTask.owner;
                scheduler.reviewPending = false;
                scheduler.scheduleNext();
                break;
            }
            case 1: {
                ActionRunner action = (ActionRunner) this.arg;
                ReportTimerTask timerTask = (ReportTimerTask) action.target;
                RatePromptScheduler scheduler = timerTask.owner;
                // Accepting marks a review as pending and opens the app's store page; if starting
                // that activity throws, the flag is cleared and the timer is cancelled and
                // dropped, so no prompt comes until scheduleNext runs again.
                timerTask.owner.reviewPending = true;
                try {
                    Uri uriParse = Uri.parse("market://details?id=" + scheduler.activity.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uriParse);
                    scheduler.activity.startActivity(intent);
                } catch (Exception e) {
                    scheduler.reviewPending = false;
                    scheduler.timer.cancel();
                    scheduler.timer = null;
                    scheduler.task = null;
                }
                break;
            }
            default: {
                MultiHolder data = (MultiHolder) this.arg;
                DelegatingAdapter parent = (DelegatingAdapter) data.payload;
                DownloadFragment home = (DownloadFragment) parent.target;
                // Work runs only while the fragment's activity is alive, and the chosen item is
                // stored on the fragment before the progress task starts.
                if (DownloadFragment.isContextAlive(((DownloadFragment) parent.target).activity)) {
                    home.pendingItem = (TaskItem) data.source;
                    DownloadFragment.showProgressAndRun(home.activity, new DispatchTask(1, this));
                    AdManager adHolder = home.adHolder;
                    // The ad step is skipped when the fragment has no AdManager or the manager has
                    // no loader.
                    if (adHolder != null && adHolder.adLoader != null) {
                        hd loader = adHolder.adLoader;
                        loader.b(home.activity, home.activeFragment);
                    }
                }
                break;
            }
        }
        return false;
    }
}
