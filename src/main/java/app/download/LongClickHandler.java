package app.download;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import app.browse.holder.BrowserCallbackImpl;
import app.browse.holder.BrowserView;
import app.browse.holder.TabListener;

import eddy.base.sniffer.CLWebView;

public final class LongClickHandler implements View.OnLongClickListener {

    public final CLWebView webView;

    public LongClickHandler(CLWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Without a tab holder there is no tab to show a dialog in. Returning false lets the view's
        // default long-click handling run.
        if (this.webView.tabHolder == null) {
            return false;
        }
        android.webkit.WebView.HitTestResult result = this.webView.getHitTestResult();
        if (result == null) {
            return false;
        }
        int type = result.getType();
        // For a plain image, getExtra holds the image URL.
        if (type == WebView.HitTestResult.IMAGE_TYPE) {
            String extra = result.getExtra();
            TabListener eventListener = ((BrowserView) this.webView.tabHolder.owner).tabListener;
            if (eventListener != null) {
                ((BrowserCallbackImpl) eventListener).showOptionsDialog(null, null, extra);
            }
            return true;
        } else if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // For an image inside a link, the image URL travels in obj. The link lookup is
            // asynchronous, and its reply reaches mainHandler.
            Message m = this.webView.mainHandler.obtainMessage();
            m.obj = result.getExtra();
            this.webView.requestFocusNodeHref(m);
            // Handled like a text link: the WebView's own long press does not run as well.
            return true;
        } else if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            // For a text link, obj stays null, so the reply opens the options dialog with no image
            // URL.
            Message m = this.webView.mainHandler.obtainMessage();
            this.webView.requestFocusNodeHref(m);
            return true;
        }
        return false;
    }
}
