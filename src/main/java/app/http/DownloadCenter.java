package app.http;

/** HTTP protocol versions of a status line. */
public enum DownloadCenter {
    HTTP_1_0, HTTP_1_1
}
