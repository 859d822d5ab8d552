/*
 * Copies the edit field's text into the dialog's text after each edit, so the dialog holds the
 * latest input.
 */
package app.ads;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.InputDialog;

/** Kind 1 keeps the text of an InputDialog's field in the dialog's text. */
public final class TextWatchAdapter implements TextWatcher {
    public final int kind;
    public final InputDialog dialog;

    public TextWatchAdapter(int kind, InputDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The string is a snapshot of the Editable, so later edits don't change it until this
        // method runs again.
        dialog.text = s.toString();
    }
}
