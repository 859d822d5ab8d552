// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.interfaces;

public interface OnBackPressedListener<D extends BaseDialog> {
    boolean onBackPressed(D dialog);
}
