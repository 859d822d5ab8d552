package I0;

import android.content.Intent;

import app.click.DownloadItem;
import app.handlers.GeneralAdapter;
import app.ui.Refreshable;
import app.webview.compat.DelegatingAdapter;
import eddy.base.common.ActivityResultListener;

/**
 * Callbacks of the finished and running download rows (target: the row menu's GeneralAdapter).
 * Kind 12: "download on mobile data anyway" resumes the row's download. Kind 14: the folder picked
 * for "save to folder" receives the row's file.
 */
public final class k_2 implements Refreshable, ActivityResultListener {
    public final int kind;
    public final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void refresh() {
        ((DownloadItem) ((GeneralAdapter) target).primary).task.task.start();
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        new DelegatingAdapter(0, target).onActivityResult(resultCode, data);
    }
}
