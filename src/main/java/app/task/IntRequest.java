package app.task;

import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseOperation;

// Deletes the history row with this _ID; returns whether a row went.
public final class IntRequest implements DatabaseOperation {
    public final int id;

    public IntRequest(int id, int kind) {
        this.id = id;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        return db.delete("history", "_ID=?", new String[]{String.valueOf(id)}) > 0;
    }
}
