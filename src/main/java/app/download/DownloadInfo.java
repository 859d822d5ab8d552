package app.download;

import java.util.ArrayList;
import java.util.Map;

/** A media found by probing a request: what it is (category, format, origin) and where. */
public final class DownloadInfo {
    public String id;
    public String url;
    public String source;
    public Map headers;
    public String name;
    public long size;
    public String sizeText;
    public int format;
    public int category;
    public int origin;
    public String extension;
    public ArrayList variants;
}
