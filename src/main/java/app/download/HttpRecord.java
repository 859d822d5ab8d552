package app.download;

import java.util.Map;

public final class HttpRecord {

    public String url;

    public String contentDisposition;

    public String name;

    public String source;

    public Map headers;

}
