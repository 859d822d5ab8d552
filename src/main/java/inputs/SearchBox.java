/*
 * Input row of the search page that watches its own EditText: after each edit it toggles the clear
 * button and asks the page for fresh suggestions. SearchFragment sets fragment in onViewCreated,
 * so any edit made before that only toggles the button.
 */
package inputs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import pages.SearchFragment;

import video.download.tube.player.browse.blion.R;

// Input row of the search page; every change of the text updates the page's results.
public class SearchBox extends LinearLayout implements TextWatcher {
    public EditText editText;
    public View clearView;
    public SearchFragment fragment;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = findViewById(R.id.search_input);
        clearView = findViewById(R.id.search_clear);
        // Watching the field itself means afterTextChanged also runs on setText, such as the
        // page's fill.
        editText.addTextChangedListener(this);
    }

    // The clear button shows only while there is text.
    public void onTextChanged() {
        clearView.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        if (fragment != null) {
            fragment.showResults();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // All the work happens in the after-change hook, so the two position-based callbacks stay
        // empty.
        onTextChanged();
    }
}
