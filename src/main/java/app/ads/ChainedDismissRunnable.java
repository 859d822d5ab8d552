package app.ads;

import app.core.MultiHolder;
import app.sniff.DownloadFragment;
import app.webview.compat.DelegatingAdapter;

/**
 * Runs after the wait shown while an ad is offered (step 0 app-open ad, 1 interstitial): the
 * sheet closes the wait and downloads the candidate if it is still pending.
 */
public final class ChainedDismissRunnable implements Runnable {
    public final MultiHolder retry;
    public final int step;

    public ChainedDismissRunnable(MultiHolder retry, int step) {
        this.retry = retry;
        this.step = step;
    }

    @Override
    public void run() {
        ((DownloadFragment) ((DelegatingAdapter) retry.payload).target).scheduleDismiss();
    }
}
