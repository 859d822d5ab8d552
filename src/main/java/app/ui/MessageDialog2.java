/*
 * Message dialog with two layouts chosen by the constructor. The Refreshable form (mode 0) builds
 * its own ClickHandler of kind 25, while the plain form (mode 1) needs clickListener set to an
 * ActionClickListener from outside. In both modes, n binds the btn_negative view to confirmButton
 * and the btn_positive view to closeButton, gives both the same clickListener and shows message.
 */
package app.ui;

import video.download.tube.player.browse.blion.R;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ce;

import app.click.ClickHandler;

public final class MessageDialog2 extends ce {
    /**
     * Holds the Refreshable in mode 0; in mode 1 it is assigned from outside.
     */
    public Object callback;
    public View closeButton;
    /**
     * Cast to ClickHandler in mode 0 and to ActionClickListener in mode 1 when n runs, so a value
     * of another type throws ClassCastException there.
     */
    public View.OnClickListener clickListener;
    public View confirmButton;
    public String message;
    public TextView messageView;
    // 0: dialog with a refresh callback, 1: plain message dialog
    public final int mode;

    public MessageDialog2(Activity activity) {
        super(activity);
        this.mode = 1;
    }

    private void clearState() {
    }

    /**
     * Because message is stored, setMessage works before or after n. Before n, n copies it into
     * the view; after n, the view is updated directly.
     */
    public void setMessage(String text) {
        this.message = text;
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public final int d() {
        switch (this.mode) {
            case 0:
                return R.layout.dialog_confirm;
            default:
                return R.layout.dialog_message;
        }
    }

    @Override
    public final void n(Window window) {
        switch (this.mode) {
            case 0: {
                this.messageView = (TextView) window.findViewById(R.id.tv_message);
                this.closeButton = window.findViewById(R.id.btn_positive);
                this.confirmButton = window.findViewById(R.id.btn_negative);
                ClickHandler handler = (ClickHandler) this.clickListener;
                this.confirmButton.setOnClickListener(handler);
                this.closeButton.setOnClickListener(handler);
                this.messageView.setText(this.message);
                return;
            }
            default: {
                this.confirmButton = window.findViewById(R.id.btn_negative);
                this.closeButton = window.findViewById(R.id.btn_positive);
                this.messageView = (TextView) window.findViewById(R.id.tv_message);
                ActionClickListener listener = (ActionClickListener) this.clickListener;
                this.confirmButton.setOnClickListener(listener);
                this.closeButton.setOnClickListener(listener);
                this.messageView.setText(this.message);
                return;
            }
        }
    }

    @Override
    public void o() {
    }

    /**
     * The callback is run by ClickHandler 25 on the positive button (the one-argument dialog of a
     * page download keeps its app.browse.holder.DownloadItem there for ActionClickListener 1).
     */
    public MessageDialog2(Activity activity, Refreshable dialogCallback) {
        super(activity);
        this.mode = 0;
        this.clickListener = new ClickHandler(25, this);
        this.callback = dialogCallback;
    }
}
