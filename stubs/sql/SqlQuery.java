// Stand-in for AndroidX Room (androidx.room): RoomSQLiteQuery under its plain names.
package sql;

import u0.i_2;

public class SqlQuery extends i_2 {
    private SqlQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public void bindString(int index, String value) {
        p(index, value);
    }

    public void bindNull(int index) {
        o(index);
    }

    public void release() {
        v();
    }
}
