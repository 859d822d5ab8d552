package app.common;

import app.ui.ListDialog;

/**
 * Posted by the force-update command (kind 1): shows the pending force-update dialog once.
 */
public final class PendingAction implements Runnable {
    public PendingAction(int kind) {
    }

    @Override
    public void run() {
        ListDialog dialog = ListDialog.current;
        if (dialog != null && !ListDialog.shown) {
            ListDialog.shown = true;
            dialog.show();
        }
    }
}
