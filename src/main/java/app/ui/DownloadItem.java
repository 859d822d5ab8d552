/*
 * Plain holder pairing a title with a file, with no behavior.
 */
package app.ui;

import java.io.File;

public final class DownloadItem {
    public String title;
    public File file;
}
