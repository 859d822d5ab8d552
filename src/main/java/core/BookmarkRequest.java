/*
 * Writes one title and URL row into the favorite table; on success it returns a BookmarkItem that
 * carries both, with the URL as its detail.
 */
package core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseOperation;

import model.BookmarkItem;

// Stores a bookmark (a URL already stored gets the new title); returns it, or null on failure.
public final class BookmarkRequest implements DatabaseOperation {
    public final String title;
    public final String url;

    public BookmarkRequest(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        // CONFLICT_REPLACE replaces a row that clashes on a table constraint instead of failing.
        // -1 means the insert still failed, so the caller gets null.
        if (db.insertWithOnConflict("favorite", null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
            return null;
        }
        BookmarkItem item = new BookmarkItem();
        item.title = title;
        item.detail = url;
        return item;
    }
}
