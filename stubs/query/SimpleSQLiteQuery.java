// Stand-in for AndroidX SQLite (androidx.sqlite).
package query;

public class SimpleSQLiteQuery {
    public final String sql;

    public SimpleSQLiteQuery(String sql) {
        this.sql = sql;
    }
}
