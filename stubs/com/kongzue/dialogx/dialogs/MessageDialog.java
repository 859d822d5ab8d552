// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/** Title, message, optional custom view, and an OK button with an optional cancel button. */
public class MessageDialog extends BaseDialog {
    private final CharSequence title;
    private final CharSequence message;
    private final CharSequence okText;
    private final CharSequence cancelText;
    private OnDialogButtonClickListener<MessageDialog> okListener;
    private OnDialogButtonClickListener<MessageDialog> cancelListener;
    private OnBindView<MessageDialog> customView;
    private FrameLayout customBox;

    public MessageDialog(CharSequence title, CharSequence message, CharSequence okText, CharSequence cancelText) {
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    public static MessageDialog show(CharSequence title, CharSequence message, CharSequence okText) {
        return show(title, message, okText, null);
    }

    public static MessageDialog show(CharSequence title, CharSequence message, CharSequence okText, CharSequence cancelText) {
        MessageDialog d = new MessageDialog(title, message, okText, cancelText);
        d.show();
        return d;
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener<MessageDialog> listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(OnDialogButtonClickListener<MessageDialog> listener) {
        cancelListener = listener;
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    public MessageDialog setCustomView(OnBindView<MessageDialog> bind) {
        customView = bind;
        bindCustomView(bind, customBox);
        return this;
    }

    public void dismiss() {
        doDismiss();
    }

    /**
     * This stub builds the content from plain platform views, unlike DialogX, which inflates a
     * layout from its style; there is also no third button here.
     */
    @Override
    protected View onCreateContent(Context context) {
        LinearLayout root = column(context);
        addText(root, title, 20).setTypeface(Typeface.DEFAULT_BOLD);
        addText(root, message, 15);
        customBox = new FrameLayout(context);
        root.addView(customBox);
        bindCustomView(customView, customBox);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        if (cancelText != null) {
            addButton(buttons, cancelText, false);
        }
        addButton(buttons, okText, true);
        return root;
    }

    private void addButton(LinearLayout row, CharSequence text, boolean ok) {
        Button button = new Button(row.getContext(), null, android.R.attr.buttonBarButtonStyle);
        button.setText(text);
        button.setOnClickListener(v -> {
            OnDialogButtonClickListener<MessageDialog> l = ok ? okListener : cancelListener;
            if (l == null || !l.onClick(this, v)) {
                dismiss();
            }
        });
        row.addView(button);
    }
}
