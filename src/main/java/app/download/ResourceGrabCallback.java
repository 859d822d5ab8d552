/*
 * Receives the JSON array string returned by ChromeClient's preload-link script and queues one
 * ResourceRequest per URL with DownloadCenter, each carrying Referer and User-Agent headers.
 */
package app.download;

import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.HashMap;

public final class ResourceGrabCallback implements ValueCallback {

    public final ChromeClient chromeClient;
    public final WebView webView;

    public ResourceGrabCallback(ChromeClient chromeClient, WebView view) {
        this.chromeClient = chromeClient;
        this.webView = view;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String res = (String) value;
        // The array is split by hand, not parsed: ["a","b"] yields a and b. An empty array []
        // fails the prefix check, so nothing is queued, and escape sequences inside URLs are kept
        // as returned.
        if (!TextUtils.isEmpty(res) && res.startsWith("[\"") && res.endsWith("\"]")) {
            res = res.substring(2, res.length() - 2);
            String[] urls = res.split("\",\"");
            for (int i = 0; i < urls.length; ++i) {
                ResourceRequest req = new ResourceRequest();
                // Each URL is queued with the stored pageTitle as pageUrl, and with the WebView's
                // own URL as the Referer.
                req.pageUrl = chromeClient.webView.pageTitle;
                req.referer = webView.getUrl();
                req.headers = new HashMap<>();
                req.headers.put("Referer", req.referer);
                // The User-Agent comes from the ChromeClient's CLWebView settings, while the
                // Referer comes from the view passed to the constructor.
                req.headers.put("User-Agent", chromeClient.webView.getSettings().getUserAgentString());
                req.url = urls[i];
                DownloadCenter.getInstance().enqueue(req);
            }
        }
    }
}
