/*
 * Dialog cancel listener that cancels the object it was built with. Kind 0 treats target as an
 * SslErrorHandler, and any other kind treats it as a ResultCallback.
 */
package app.download;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.callback.ResultCallback;

public final class CancelHandler implements DialogInterface.OnCancelListener {

    /**
     * Selects the cast in onCancel, so a target whose type does not match its kind throws
     * ClassCastException when the dialog is cancelled.
     */
    public final int kind;
    public final Object target;

    public CancelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ((SslErrorHandler) target).cancel();
                break;
            default:
                ((ResultCallback) target).cancel();
                break;
        }
    }
}
