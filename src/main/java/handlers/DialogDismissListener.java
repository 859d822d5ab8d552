package handlers;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * Cancel button of AcyMain's import dialog (kind 0): returning false lets DialogX close the
 * dialog; nothing is imported and the question comes back on the next start.
 */
public final class DialogDismissListener implements OnDialogButtonClickListener {
    public DialogDismissListener(int kind) {
    }

    @Override
    public boolean onClick(BaseDialog dialog, View view) {
        return false;
    }
}
