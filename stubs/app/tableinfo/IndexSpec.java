// Stand-in for AndroidX Room (androidx.room): TableInfo.Index.
package app.tableinfo;

import java.util.List;

public record IndexSpec(String name, boolean unique, List<String> columns) {
}
