// Stand-in for AndroidX SQLite (androidx.sqlite): a compiled statement handle.
package query;

public class SQLiteStatementHelper {
}
