// Stand-in for AndroidX Room (androidx.room): TableInfo.
package app.tableinfo;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import sqlite.SQLiteWrapper;

// Two tables compare equal by name and columns; keys and indices are kept for display.
public final class TableSpec {
    public final String name;
    public final Map<String, ColumnSpec> columns;
    public final Set<ForeignKeySpec> foreignKeys;
    public final Set<IndexSpec> indices;

    public TableSpec(String name, Map<String, ColumnSpec> columns, Set<ForeignKeySpec> foreignKeys, Set<IndexSpec> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // The table as the database has it, from PRAGMA table_info.
    public static TableSpec read(SQLiteWrapper db, String tableName) {
        HashMap<String, ColumnSpec> columns = new HashMap<>();
        try (Cursor c = db.query("PRAGMA table_info(`" + tableName + "`)")) {
            while (c.moveToNext()) {
                String column = c.getString(c.getColumnIndexOrThrow("name"));
                columns.put(column, new ColumnSpec(c.getInt(c.getColumnIndexOrThrow("pk")), 2, column,
                        c.getString(c.getColumnIndexOrThrow("type")), null, c.getInt(c.getColumnIndexOrThrow("notnull")) != 0));
            }
        }
        return new TableSpec(tableName, columns, null, null);
    }

    @Override
    public boolean equals(Object o) {
        // Room also compares foreign keys, and indices when both sides have them.
        return o instanceof TableSpec && name.equals(((TableSpec) o).name) && columns.equals(((TableSpec) o).columns);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
