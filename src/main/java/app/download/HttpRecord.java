package app.download;

import java.util.Map;

public final class HttpRecord {

    public String url;

    public String name;

    // The page the request was made from.
    public String source;

    public Map headers;

}
