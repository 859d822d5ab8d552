/*
 * Receives find-in-page match counts for a CLWebView and discards them; the stored webView field
 * is never read.
 */
package app.download;

import android.webkit.WebView;

import eddy.base.sniffer.CLWebView;

public final class FindResultHandler implements WebView.FindListener {

    public final CLWebView webView;

    public FindResultHandler(CLWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        // Find results are not handled.
    }
}
