// Stand-in for AndroidX SQLite (androidx.sqlite): SupportSQLiteDatabase over SQLiteWrapper.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * AndroidX declares this as an interface, but here it is a class wrapping one SQLiteDatabase.
 */
public class SupportSQLiteDatabase extends SQLiteWrapper {
    public SupportSQLiteDatabase(SQLiteDatabase db) {
        super(db, 0);
    }

    public void beginTransaction() {
        beginTransaction2();
    }

    public void setTransactionSuccessful() {
        setTransactionSuccessful2();
    }

    public void endTransaction() {
        endTransaction2();
    }
}
