// Stand-in for AndroidX SQLite (androidx.sqlite): SupportSQLiteOpenHelper.
package app.session;

import sqlite.SQLiteWrapper;

public interface SupportOpenHelper {
    void close();

    SQLiteWrapper getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
