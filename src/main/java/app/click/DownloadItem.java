package app.click;

/** Row of the downloads page: a header (viewType 4, 5 with count) or a download (task). */
public final class DownloadItem extends DownloadEntry {
}
