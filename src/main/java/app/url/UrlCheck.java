package app.url;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseOperation;

// Looks the URL up in the bookmarks; returns its _ID, or -1 when it is not bookmarked.
public final class UrlCheck implements DatabaseOperation {
    public final String url;

    public UrlCheck(String url, int kind) {
        this.url = url;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT _ID FROM favorite WHERE url=?", new String[]{url});
        int id = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        return id;
    }
}
