// Stand-in for Material Components (com.google.android.material): a time picker text input.
package com.google.android.material.timepicker;

import android.widget.EditText;

public class e_2 {
    public final EditText field;

    public e_2(EditText field) {
        this.field = field;
    }

    // Shows the keyboard for the field.
    public void m() {
        field.requestFocus();
        ((android.view.inputmethod.InputMethodManager) field.getContext().getSystemService("input_method")).showSoftInput(field, 0);
    }
}
