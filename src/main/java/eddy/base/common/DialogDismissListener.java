/*
 * Dismiss listener installed by CustomDialog's constructor; it ignores its argument and calls o()
 * on the owning dialog's presenter.
 */
package eddy.base.common;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CustomDialog dialog;

    public DialogDismissListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    public final void onDismiss(DialogInterface dialog) {
        this.dialog.presenter.o();
    }
}
