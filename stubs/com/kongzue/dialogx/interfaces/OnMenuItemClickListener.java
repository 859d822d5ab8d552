// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.interfaces;

/** Returning false dismisses the menu, true keeps it open. */
public interface OnMenuItemClickListener<D> {
    boolean onClick(D dialog, CharSequence text, int index);
}
