// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.interfaces;

import android.view.View;

/** Returning false dismisses the dialog, true keeps it open. */
public interface OnDialogButtonClickListener<D extends BaseDialog> {
    boolean onClick(D dialog, View v);
}
