// Stand-in for AndroidX Room (androidx.room): the database side the InvalidationTracker uses.
package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import query.SimpleSQLiteQuery;
import sqlite.SupportSQLiteDatabase;

public class InvalidationTracker {
    public interface OpenHelper {
        SupportSQLiteDatabase getWritableDatabase();
    }

    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final OpenHelper openHelper;
    public final boolean writeAheadLoggingEnabled;

    public InvalidationTracker(OpenHelper openHelper, boolean writeAheadLoggingEnabled) {
        this.openHelper = openHelper;
        this.writeAheadLoggingEnabled = writeAheadLoggingEnabled;
    }

    /**
     * Runs the SQL directly on the writable database with no bind arguments and no main-thread
     * check, unlike Room's query.
     */
    public Cursor query(SimpleSQLiteQuery query) {
        return ((SQLiteDatabase) openHelper.getWritableDatabase().delegate).rawQuery(query.sql, null);
    }
}
