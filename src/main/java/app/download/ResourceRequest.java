package app.download;

import java.util.HashMap;

/** A media link read from a page's DOM. */
public final class ResourceRequest {
    public String url;
    public String pageUrl;
    public String referer;
    public HashMap headers;
}
