// Stand-in for AndroidX WorkManager (androidx.work): the work database.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import sql.SqlDatabase;
import workspec.WorkSpec;

public class WorkDatabase_Impl extends SqlDatabase {
    public class WorkSpecDao {
        public WorkSpec getWorkSpec(String id) {
            // Only the id and worker class are read, not every WorkSpec column.
            try (Cursor c = db.rawQuery("SELECT id, worker_class_name FROM workspec WHERE id=?", new String[]{id})) {
                return c.moveToFirst() ? new WorkSpec(c.getString(0), c.getString(1)) : null;
            }
        }
    }

    public WorkDatabase_Impl(SQLiteDatabase db) {
        super(db);
    }

    public WorkSpecDao workSpecDao() {
        return new WorkSpecDao();
    }
}
