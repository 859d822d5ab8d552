/*
 * List model pairing a DownloadConfig with an integer count that the count rows show.
 */
package app.click;

import app.downloadengine.DownloadConfig;
import base.ItemModelBase;

public class DownloadEntry extends ItemModelBase {
    public DownloadConfig task;
    public int count;
}
