// Stand-in for AndroidX Room (androidx.room): RoomSQLiteQuery.
package u0;

public class i_2 {
    public final String sql;
    final String[] args;

    protected i_2(int argCount, String sql) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    // acquire
    public static i_2 a(int argCount, String sql) {
        // This always returns a new query; Room reuses pooled ones.
        return new i_2(argCount, sql);
    }

    // bindString (1-based)
    public void p(int index, String value) {
        args[index - 1] = value;
    }

    // bindNull
    public void o(int index) {
        args[index - 1] = null;
    }

    // release
    public void v() {
        java.util.Arrays.fill(args, null);
    }
}
