// Stand-in for AndroidX SQLite (androidx.sqlite): SupportSQLiteOpenHelper.Callback and its file helper.
package database;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DatabaseFileUtil {
    // The service connection the callback's owner keeps.
    public Object binder;

    public static void deleteDatabaseFile(String path) {
        if (path.equalsIgnoreCase(":memory:") || path.trim().isEmpty()) return;
        SQLiteDatabase.deleteDatabase(new File(path));
    }
}
