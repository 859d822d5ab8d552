// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.interfaces;

import android.view.View;

/** Inflates layoutResId into a dialog's custom area, then onBind gets the dialog and the view. */
public abstract class OnBindView<D> {
    private final int layoutResId;

    public OnBindView(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public abstract void onBind(D dialog, View v);
}
