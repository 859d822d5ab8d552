/*
 * List model wrapping one DownloadItem for the task rows.
 */
package app.click;

import app.download.DownloadItem;
import base.ItemModelBase;

public final class TaskItem extends ItemModelBase {
    public DownloadItem item;
}
