/*
 * Deletes every row of the history table and returns Boolean.TRUE, however many rows went. The
 * constructor's arguments are ignored.
 */
package app.store;

import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseOperation;

// Clears the whole history.
public final class ByteRequest implements DatabaseOperation {
    public ByteRequest(byte unused, int kind) {
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        db.delete("history", null, null);
        return Boolean.TRUE;
    }
}
