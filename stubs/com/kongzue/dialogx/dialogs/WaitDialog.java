// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialogx.interfaces.BaseDialog;

/** The one wait box: a progress bar (0..1) and a text; show() again updates the open box. */
public class WaitDialog extends BaseDialog {
    public enum TYPE { NONE, SUCCESS, WARNING, ERROR }

    protected static WaitDialog current;
    protected CharSequence text;
    protected float progress;
    protected TYPE type = TYPE.NONE;
    private TextView textView;
    private ProgressBar bar;

    protected WaitDialog() {
        cancelable = false;
    }

    public static WaitDialog show(CharSequence text, float progress) {
        WaitDialog d = current;
        if (d == null || d instanceof TipDialog) {
            dismiss();
            d = current = new WaitDialog();
            d.text = text;
            d.progress = progress;
            d.show();
        } else {
            d.text = text;
            d.progress = progress;
            WaitDialog shown = d;
            runOnMain(shown::refresh);
        }
        return d;
    }

    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }

    private void refresh() {
        if (textView != null) {
            textView.setText(text);
        }
        if (bar != null) {
            bar.setProgress((int) (progress * 1000));
        }
    }

    @Override
    protected View onCreateContent(Context context) {
        LinearLayout root = column(context);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        if (type == TYPE.NONE) {
            // The stub shows a flat horizontal bar; DialogX's wait box draws a round progress
            // indicator instead.
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(1000);
            root.addView(bar, new LinearLayout.LayoutParams(dp(context, 200), LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            ImageView icon = new ImageView(context);
            icon.setImageResource(type == TYPE.SUCCESS ? android.R.drawable.checkbox_on_background
                    : type == TYPE.WARNING ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_delete);
            root.addView(icon);
        }
        textView = addText(root, text, 15);
        refresh();
        return root;
    }
}
