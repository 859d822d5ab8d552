// Stand-in for AndroidX Room (androidx.room): TableInfo.ForeignKey.
package app.tableinfo;

import java.util.List;

public record ForeignKeySpec(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                             List<String> referenceColumnNames) {
}
