package app.downloadengine;

import android.content.Context;

/** Helper of the "download" database (version 2 added dlmoved). */
public final class DownloadOpenHelper extends SchemaOpenHelper {
    public DownloadOpenHelper(Context context) {
        super(context, "download", null, 2, 0);
    }
}
