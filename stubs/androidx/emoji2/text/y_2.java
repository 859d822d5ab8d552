// Stand-in for AndroidX Emoji2 (androidx.emoji2): SpannableBuilder.
package androidx.emoji2.text;

import android.text.SpannableStringBuilder;

public class y_2 extends SpannableStringBuilder {
    public y_2(CharSequence text) {
        super(text);
    }
}
