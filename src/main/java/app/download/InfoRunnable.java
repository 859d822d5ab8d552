/*
 * Builds an HttpRecord for a script-reported video URL when it runs and hands it to
 * DownloadCenter. The title and page URL are read from the bridge's WebView at run time, not when
 * the object is made, so they describe the page shown at that moment.
 */
package app.download;

import java.util.HashMap;

/** A video URL reported by a page script, queued on the UI thread like a sniffed request. */
public final class InfoRunnable implements Runnable {
    public final BlobDownloadBridge bridge;
    public final String url;
    public final String origin;
    public final String imageUrl;
    public final int kind;

    public InfoRunnable(BlobDownloadBridge bridge, String url, String origin, String imageUrl, int kind) {
        this.bridge = bridge;
        this.url = url;
        this.origin = origin;
        this.imageUrl = imageUrl;
        this.kind = kind;
    }

    @Override
    public void run() {
        HttpRecord record = new HttpRecord();
        record.url = url;
        record.name = bridge.webView.getTitle();
        record.source = bridge.webView.getUrl();
        HashMap headers = new HashMap();
        // The reporting origin is sent as Referer, and the WebView's own user agent is sent with
        // it.
        headers.put("Referer", origin);
        headers.put("User-Agent", bridge.webView.getSettings().getUserAgentString());
        record.headers = headers;
        DownloadCenter.getInstance().addRecord(record);
    }
}
