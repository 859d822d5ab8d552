package app.session;

import sqlite.SQLiteWrapper;

/**
 * A query: bindTo binds its arguments to the compiled program, getSql gives its SQL text.
 */
public interface SupportQuery {
    void bindTo(SQLiteWrapper program);

    String getSql();
}
