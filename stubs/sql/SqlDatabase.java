// Stand-in for AndroidX Room (androidx.room): RoomDatabase under its plain names.
package sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import u0.h_2;

public class SqlDatabase extends h_2 {
    public SqlDatabase(SQLiteDatabase db) {
        super(db);
    }

    public void assertNotMainThread() {
        b();
    }

    public Cursor query(SqlQuery query) {
        return g(query);
    }
}
