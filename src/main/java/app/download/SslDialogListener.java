package app.download;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.CheckBox;

import eddy.base.sniffer.CLWebView;

/**
 * Buttons of the certificate warning: kind 1 goes on, kind 0 stops. With the box checked the
 * answer is kept for the page's URL, so the warning is not shown for it again.
 */
public final class SslDialogListener implements DialogInterface.OnClickListener {
    public final CheckBox remember;
    public final WebView view;
    public final SslErrorHandler handler;
    public final int kind;

    public SslDialogListener(BrowserWebClient client, CheckBox remember, WebView view, SslErrorHandler handler, int kind) {
        this.remember = remember;
        this.view = view;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserChoice choice = kind == 1 ? UserChoice.PROCEED : UserChoice.CANCEL;
        String url = view.getUrl();
        if (remember.isChecked() && url != null) {
            ((CLWebView) view).sslStore.choices.put(url, choice);
        }
        if (choice == UserChoice.PROCEED) {
            handler.proceed();
        } else {
            handler.cancel();
        }
    }
}
