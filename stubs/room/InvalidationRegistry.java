// Stand-in for AndroidX Room (androidx.room): InvalidationTracker's state.
package room;

import java.util.concurrent.atomic.AtomicBoolean;

import collection.ObserverMap;
import sqlite.SupportStatement;

public class InvalidationRegistry {
    public final InvalidationTracker database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final ObserverMap observerMap = new ObserverMap();
    public SupportStatement cleanupStatement;

    public InvalidationRegistry(InvalidationTracker database) {
        this.database = database;
    }

    // The reset statement is compiled on first use; false while the database is not open.
    public boolean ensureInitialization() {
        if (cleanupStatement != null) return true;
        android.database.sqlite.SQLiteDatabase db = (android.database.sqlite.SQLiteDatabase) database.openHelper.getWritableDatabase().delegate;
        if (!db.isOpen()) return false;
        cleanupStatement = new SupportStatement(db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1"));
        return true;
    }
}
