// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.dialogs;

/** A short notice with a type icon; it replaces any wait box and closes itself after 1.5 s. */
public class TipDialog extends WaitDialog {
    public static TipDialog show(CharSequence text, WaitDialog.TYPE type) {
        WaitDialog.dismiss();
        TipDialog d = new TipDialog();
        d.text = text;
        d.type = type;
        current = d;
        d.show();
        MAIN.postDelayed(() -> {
            if (current == d) {
                WaitDialog.dismiss();
            }
        }, 1500);
        return d;
    }
}
