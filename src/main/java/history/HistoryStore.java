/*
 * Loads every stored history visit as a page row (viewType 1) for the history screen; day title
 * rows are not built here.
 */
package history;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseOperation;

import java.util.ArrayList;

// Reads the whole history as page rows, newest first.
public final class HistoryStore implements DatabaseOperation {
    public HistoryStore(int kind) {
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        ArrayList list = new ArrayList();
        // Descending _ID puts the most recently inserted visits first.
        Cursor c = db.rawQuery("SELECT _ID, title, url, day, timestamp FROM history ORDER BY _ID DESC", null);
        while (c.moveToNext()) {
            HistoryItem item = new HistoryItem();
            item.viewType = 1;
            item.kind = c.getInt(0);
            item.title = c.getString(1);
            item.url = c.getString(2);
            // The day column fills id, so all pages of one day share it.
            item.id = c.getLong(3);
            item.time = c.getLong(4);
            list.add(item);
        }
        c.close();
        return list;
    }
}
