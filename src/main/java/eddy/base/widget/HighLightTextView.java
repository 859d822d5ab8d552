/*
 * Colors every match of a keyword in the text with one foreground color. The keyword is treated as
 * a regular expression, and both the keyword and the color can come from styled attributes, with
 * 0xff0000ff as the default color. Changing either one re-applies the stored plain text so the
 * spans are rebuilt.
 */
package eddy.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import compat.CompatTextView;

import styleable.HighLightAttrs;

public class HighLightTextView extends CompatTextView {

	public String keyWord;
	public int keyColor;
	public String plainText;

	public HighLightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, HighLightAttrs.attributes);
		keyWord = array.getString(1);
		keyColor = array.getColor(0, 0xff0000ff);
		array.recycle();
		plainText = getText().toString();
	}

	public void setKeyColor(int color) {
		keyColor = color;
		// Re-setting the stored plain text rebuilds the spans with the new color, because spans
		// from the last call are not edited in place.
		setText(plainText);
	}

	public void setKeyWord(String key) {
		keyWord = key;
		setText(plainText);
	}

	@Override
	public final void setText(CharSequence text, TextView.BufferType type) {
		// Only the plain string is stored, so any styling passed in is replaced by the keyword
		// spans.
		plainText = text.toString();
		SpannableStringBuilder builder;
		if (TextUtils.isEmpty(plainText)) {
			builder = new SpannableStringBuilder("");
		} else if (TextUtils.isEmpty(keyWord)) {
			builder = new SpannableStringBuilder(plainText);
		} else {
			builder = new SpannableStringBuilder(plainText);
			// Because the keyword is compiled as a pattern, "." matches any character, and a
			// keyword that is not a valid pattern throws PatternSyntaxException.
			Pattern p = Pattern.compile(keyWord);
			Matcher m = p.matcher(plainText);
			while (m.find()) {
				int start = m.start();
				int end = m.end();
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(keyColor);
				// Exclusive bounds keep text inserted at either edge of a match from taking on the
				// color.
				builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		super.setText(builder, type);
	}
}
