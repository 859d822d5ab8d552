package app.ui2;

import android.widget.TextView;

/** Emoji helper of a TextView. */
public final class TextHelper {
    public final TextView textView;

    public TextHelper(TextView textView) {
        this.textView = textView;
    }
}
