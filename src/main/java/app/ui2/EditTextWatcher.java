package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Watcher an EditText gets from its emoji helper; plain text needs no processing. */
public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
