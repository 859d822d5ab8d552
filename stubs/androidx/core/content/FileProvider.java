// Stand-in for AndroidX Core (androidx.core): FileProvider.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

// Serves files under the roots of res/xml/file_paths.xml as content://<authority>/<root>/<path>.
public class FileProvider extends ContentProvider {
    /**
     * The root names and folders are fixed here and the res/xml paths file is never read; the real
     * FileProvider takes each root's name and path from that XML meta-data, and its URIs carry
     * those names.
     */
    private static final String[] ROOTS = {"external", "external_files", "files", "cache"};

    private static File root(Context context, String name) {
        File dir;
        switch (name) {
            case "external": dir = Environment.getExternalStorageDirectory(); break;
            case "external_files": dir = context.getExternalFilesDir(null); break;
            case "files": dir = context.getFilesDir(); break;
            case "cache": dir = context.getCacheDir(); break;
            default: return null;
        }
        try {
            return dir == null ? null : dir.getCanonicalFile();
        } catch (IOException e) {
            return null;
        }
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        String best = null;
        String bestPath = null;
        for (String name : ROOTS) {
            File dir = root(context, name);
            if (dir == null) continue;
            String dirPath = dir.getPath();
            if ((path.equals(dirPath) || path.startsWith(dirPath + "/")) && (bestPath == null || dirPath.length() > bestPath.length())) {
                best = name;
                bestPath = dirPath;
            }
        }
        if (best == null) throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        String rest = path.substring(bestPath.length());
        if (rest.startsWith("/")) rest = rest.substring(1);
        return new Uri.Builder().scheme("content").authority(authority).encodedPath("/" + best + "/" + Uri.encode(rest, "/")).build();
    }

    private File fileFor(Uri uri) {
        String encoded = uri.getEncodedPath();
        int slash = encoded.indexOf('/', 1);
        File dir = slash < 0 ? null : root(getContext(), Uri.decode(encoded.substring(1, slash)));
        if (dir == null) throw new IllegalArgumentException("Unable to find configured root for " + uri);
        File file = new File(dir, Uri.decode(encoded.substring(slash + 1)));
        try {
            file = file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        if (!file.getPath().startsWith(dir.getPath() + "/") && !file.equals(dir)) throw new SecurityException("Resolved path jumped beyond configured root");
        return file;
    }

    /**
     * There is no attachInfo check here, while the real provider throws a SecurityException if it
     * is exported or does not grant URI permissions.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        if (projection == null) projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        Object[] row = new Object[projection.length];
        // A requested column other than display name and size stays in the cursor with a null
        // value, where the real provider leaves such columns out.
        for (int i = 0; i < projection.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) row[i] = file.getName();
            else if (OpenableColumns.SIZE.equals(projection[i])) row[i] = file.length();
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }
}
