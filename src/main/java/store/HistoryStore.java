package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.database.DatabaseOperation;
import app.permission.PermissionCallback;
import model.BookmarkItem;

/**
 * Merged class: kind 10 is the storage-permission interceptor (turns the outcome of a request into
 * the callback's calls), kind 22 the query of all bookmarks (favorite table), kind 24 a plain
 * per-screen marker object.
 */
public final class HistoryStore implements DatabaseOperation {
    public final int kind;

    public HistoryStore(int kind) {
        this.kind = kind;
    }

    // Kind 10: everything asked for was granted.
    public void granted(PermissionCallback callback) {
        callback.onConfirmExit(true);
    }

    // Kind 10: a plain refusal ends the app; "don't ask again" sends the user to the settings.
    public void denied(PermissionCallback callback, ArrayList<String> denied, boolean never) {
        if (never) {
            callback.onResultConfirm(denied, true);
        } else {
            callback.onConfirmExit(false);
        }
    }

    // Kind 22: the bookmarks, newest first.
    @Override
    public Object execute(SQLiteDatabase db) {
        ArrayList<BookmarkItem> items = new ArrayList<>();
        Cursor cursor = db.query("favorite", new String[]{"title", "url"}, null, null, null, null, "_ID DESC");
        try {
            while (cursor.moveToNext()) {
                BookmarkItem item = new BookmarkItem();
                item.title = cursor.getString(0);
                item.detail = cursor.getString(1);
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
