/*
 * Plain holder for one download's URL, headers, naming, storage path, time, state and flag ints,
 * MIME type, count and a raw item list.
 */
package app.download;

import java.util.ArrayList;
import java.util.Map;

public final class DownloadItem {
    public String url;

    public Map requestHeaders;

    public String fileName;

    public String title;

    public String description;

    public String path;

    public long timestamp;

    public int state;

    public int flags;

    public String mimeType;

    public int count;

    public ArrayList items;

}
