/*
 * Delivers one event when run. Kind 8 forwards a navigation event to a ServiceStub's delegate.
 * Every other kind gives a download task's row on the downloads page a new integer state: subject
 * is the task, value is the state, and owner supplies the page.
 */
package app.ads;

import android.os.Bundle;

import app.click.AbstractItemHolder;
import app.click.DownloadItem;
import app.click.ImageItemHolder;
import app.click.ProgressItemHolder;
import app.download2.ServiceStub;
import app.downloadengine.DownloadConfig;

/**
 * Kind 0: a file download's new state on its row (owner DownloadHandler). Kind 1: a live
 * recording's new state (owner DownloadCallback). Kind 8: a navigation event of ServiceStub.
 */
public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final Object subject;
    public final Object value;
    public final int kind;

    public DispatchRunnable(Object owner, Object subject, Object value, int kind) {
        this.owner = owner;
        this.subject = subject;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                ServiceStub stub = (ServiceStub) owner;
                // For kind 8, subject must be an Integer event code and value a Bundle, or the
                // casts throw ClassCastException.
                stub.delegate.onNavigationEvent((Integer) subject, (Bundle) value);
                return;
            }
            default: {
                // Every kind other than 0 and 8 casts owner to DownloadCallback, whether it is 1
                // or some other value.
                DownloadFragment page = kind == 0 ? ((DownloadHandler) owner).list : ((DownloadCallback) owner).list;
                if (page.items == null) {
                    return;
                }
                for (Object entry : page.items) {
                    DownloadItem item = (DownloadItem) entry;
                    // Compares tasks by reference and stops at the first match.
                    if (item.task == subject) {
                        AbstractItemHolder holder = DownloadFragment.findViewForItem(page, item);
                        int state = (Integer) value;
                        // Both holder types take the same state code; any other holder, or a null
                        // one, is left unchanged.
                        if (holder instanceof ProgressItemHolder) {
                            ((ProgressItemHolder) holder).updateState(state);
                        } else if (holder instanceof ImageItemHolder) {
                            ((ImageItemHolder) holder).updateState(state);
                        }
                        return;
                    }
                }
            }
        }
    }
}
