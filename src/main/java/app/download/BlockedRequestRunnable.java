package app.download;

import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.browse.holder.BrowserCallbackImpl;
import app.browse.holder.BrowserView;
import app.browse.holder.TabListener;

import eddy.base.sniffer.CLWebView;

import java.util.HashMap;

/**
 * Runs on the main thread for a request of the page that may be media: the first time a URL is
 * seen on the page it is reported, with the request's headers and cookies, for probing.
 */
public final class BlockedRequestRunnable implements Runnable {
    public final WebResourceRequest request;
    public final WebView view;

    public BlockedRequestRunnable(BrowserWebClient client, WebResourceRequest request, WebView view, int kind) {
        this.request = request;
        this.view = view;
    }

    @Override
    public void run() {
        CLWebView webView = (CLWebView) view;
        String url = request.getUrl().toString();
        if (webView.tabHolder == null || !webView.urlSet.add(url)) {
            return;
        }
        BrowserView tab = (BrowserView) webView.tabHolder.owner;
        TabListener listener = tab.tabListener;
        if (listener != null) {
            ((BrowserCallbackImpl) listener).sendReport(tab.title, tab.url, url,
                    new HashMap<>(request.getRequestHeaders()), CookieManager.getInstance().getCookie(url));
        }
    }
}
