package inputs;

import android.widget.EditText;

/** Login form whose password field can be shown in clear text. */
public final class DownloadCenter {
    public EditText passwordView;

    /** Keeps the field's text style after its transformation changed. */
    public void refreshFields() {
        passwordView.setTypeface(android.graphics.Typeface.DEFAULT);
    }
}
