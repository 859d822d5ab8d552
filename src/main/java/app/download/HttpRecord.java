package app.download;

import java.util.Map;

public final class HttpRecord {

    public String url;

    public String contentDisposition;

    public String mimeType;

    public Map headers;

}
