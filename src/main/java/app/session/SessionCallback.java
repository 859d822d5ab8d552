package app.session;

import sqlite.SQLiteWrapper;

/**
 * Receives the wrapped database on each state change, and reports a name.
 */
public interface SessionCallback {
    void onStateChanged(SQLiteWrapper database);

    String getName();
}
