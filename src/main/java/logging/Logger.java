package logging;

import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseOperation;

// Deletes the bookmark with this _ID; returns whether a row went.
public final class Logger implements DatabaseOperation {
    public final int id;

    public Logger(int id, int kind) {
        this.id = id;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        return db.delete("favorite", "_ID=?", new String[]{String.valueOf(id)}) > 0;
    }
}
