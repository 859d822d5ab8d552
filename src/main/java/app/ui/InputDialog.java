/*
 * Bottom-anchored text input dialog. When n builds the window, it binds both buttons to one
 * ClickHandler of kind 29 and attaches a TextWatchAdapter of kind 1 to the field; both were
 * created with this dialog. It then fills the field from text. listener is kept for other code to
 * call.
 */
package app.ui;

import video.download.tube.player.browse.blion.R;

import app.ads.TextWatchAdapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.google.android.gms.internal.ads.ce;

import app.click.ClickHandler;

public final class InputDialog extends ce {
    public final ClickHandler clickListener = new ClickHandler(29, this);
    public EditText input;
    public final InputListener listener;
    public View cancelButton;
    public View okButton;
    public String text;
    public final TextWatchAdapter textWatcher = new TextWatchAdapter(1, this);

    public InputDialog(Activity activity, InputListener inputListener) {
        super(activity);
        this.listener = inputListener;
        r(false);
        this.b.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final int c() {
        return R.anim.dialog_slide_up;
    }

    @Override
    public final int d() {
        return R.layout.dialog_input;
    }

    @Override
    public final int e() {
        return R.style.Dialog_Bottom;
    }

    @Override
    public final void n(Window window) {
        this.okButton = window.findViewById(R.id.btn_dismiss);
        this.input = (EditText) window.findViewById(R.id.et_input);
        this.cancelButton = window.findViewById(R.id.btn_positive);
        this.okButton.setOnClickListener(this.clickListener);
        this.cancelButton.setOnClickListener(this.clickListener);
        // The watcher is attached before setText, so, as with any TextWatcher, it is also notified
        // when the preset text goes in.
        this.input.addTextChangedListener(this.textWatcher);
        // text is read only here, so it must be assigned before n runs to prefill the field.
        this.input.setText(this.text);
    }
}
