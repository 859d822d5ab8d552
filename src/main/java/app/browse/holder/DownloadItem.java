package app.browse.holder;

/**
 * A file the page started to download, waiting for the user's confirmation. The field names
 * follow the download table columns they fill: url holds the file name (name), title the
 * extension (suffix), fileName the download URL (url) and mimeType the page URL (web).
 */
public final class DownloadItem {
    public final BrowserCallbackImpl callback;
    public final String url;
    public final String title;
    public final String fileName;
    public final String mimeType;
    public final long length;

    public DownloadItem(BrowserCallbackImpl callback, String name, String extension, String url, String pageUrl, long length) {
        this.callback = callback;
        this.url = name;
        this.title = extension;
        this.fileName = url;
        this.mimeType = pageUrl;
        this.length = length;
    }
}
