// Stand-in for AndroidX Core (androidx.core provider fonts): FontProvider's content query wrapper.
package app.fontprovider;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
