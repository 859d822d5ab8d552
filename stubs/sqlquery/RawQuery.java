// Stand-in for AndroidX SQLite (androidx.sqlite): SimpleSQLiteQuery without arguments.
package sqlquery;

import app.session.SessionCallback;
import sqlite.SQLiteWrapper;

public class RawQuery implements SessionCallback {
    private final String sql;

    public RawQuery(String sql) {
        this.sql = sql;
    }

    // No arguments to bind.
    @Override
    public void onStateChanged(SQLiteWrapper database) {
    }

    @Override
    public String getName() {
        return sql;
    }
}
