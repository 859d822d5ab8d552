// Stand-in for AndroidX SQLite (androidx.sqlite): SimpleSQLiteQuery without arguments.
package sqlquery;

import app.session.SupportQuery;
import sqlite.SQLiteWrapper;

public class RawQuery implements SupportQuery {
    private final String sql;

    public RawQuery(String sql) {
        this.sql = sql;
    }

    // No arguments to bind.
    @Override
    public void bindTo(SQLiteWrapper database) {
    }

    @Override
    public String getSql() {
        return sql;
    }
}
