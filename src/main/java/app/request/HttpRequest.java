package app.request;

import app.download.DownloadCenter;

/** A GET request built from a request builder. */
public final class HttpRequest extends e4.v_2 {
    public HttpRequest(DownloadCenter builder) {
        super(builder);
    }
}
