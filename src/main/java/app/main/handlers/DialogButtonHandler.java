package app.main.handlers;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * OK button of the premium information dialog (kind 1): returning false lets DialogX close it.
 */
public final class DialogButtonHandler implements OnDialogButtonClickListener {
    public DialogButtonHandler(int kind) {
    }

    @Override
    public boolean onClick(BaseDialog dialog, View view) {
        return false;
    }
}
