// Stand-in for AndroidX Room (androidx.room): TableInfo.Column.
package app.tableinfo;

public final class ColumnSpec {
    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final boolean notNull;

    /**
     * Drops createdFrom and defaultValue, which Room keeps.
     */
    public ColumnSpec(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.name = name;
        this.type = type == null ? "" : type.toUpperCase(java.util.Locale.US);
        this.notNull = notNull;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ColumnSpec)) return false;
        ColumnSpec other = (ColumnSpec) o;
        // Room compares type affinity and defaults, not type text.
        return primaryKeyPosition == other.primaryKeyPosition && name.equals(other.name) && type.equals(other.type) && notNull == other.notNull;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + "}";
    }
}
