package app.downloadengine;

import java.util.HashMap;

/**
 * One row of the download table (type 101 video, 102 audio, 103 live HLS, 106 other; category 2001
 * direct file, 2002 HLS VOD, 2003 live) plus the running task and list state.
 */
public final class DownloadConfig {
    public int id;
    public int type;
    public int category;
    public int format;
    public String name;
    public String suffix;
    public long length;
    public String url;
    public String web;
    public String ident;
    public int threadNum;
    public boolean complete;
    public HashMap request;
    public DownloadTask task;
    public long lastModified;
    public String thumbPath;
}
