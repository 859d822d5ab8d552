/*
 * Binds custom dialog layouts: the layout id goes to the OnBindView base, and kind picks whether
 * the bound dialog is cast to a MessageDialog (0) or a BottomDialog (any other value).
 */
package app.browse.holder;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

public final class DialogBinder extends OnBindView {
    public final int kind;

    public DialogBinder(int layoutId, int kind) {
        super(layoutId);
        this.kind = kind;
    }

    @Override
    public final void onBind(Object obj, View view) {
        // Each cast throws ClassCastException if the dialog type does not match kind.
        switch (kind) {
            case 0:
                MessageDialog messageDialog = (MessageDialog) obj;
                return;
            case 1:
                BottomDialog bottomDialog = (BottomDialog) obj;
                return;
            default:
                BottomDialog bottomDialog2 = (BottomDialog) obj;
                return;
        }
    }
}
