// Stand-in for AndroidX SQLite (androidx.sqlite): FrameworkSQLiteOpenHelper.OpenHelper.
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import database.DatabaseFileUtil;

public class OpenHelperDelegate extends SQLiteOpenHelper {
    private final SQLiteWrapper[] refHolder;

    public OpenHelperDelegate(Context context, String name, SQLiteWrapper[] refHolder, DatabaseFileUtil callback) {
        super(context, name, null, 1, new CorruptionHandler(callback, refHolder));
        this.refHolder = refHolder;
    }

    // The wrapper kept in holder[0] for db, made anew when it wraps another database.
    public static SQLiteWrapper findWrapper(SQLiteWrapper[] holder, SQLiteDatabase db) {
        SQLiteWrapper wrapper = holder[0];
        if (wrapper == null || wrapper.delegate != db) {
            wrapper = new SQLiteWrapper(db, 0);
            holder[0] = wrapper;
        }
        return wrapper;
    }

    public SQLiteWrapper getWritableWrapper() {
        return findWrapper(refHolder, getWritableDatabase());
    }

    // The schema belongs to the callback's owner; this helper creates no tables itself.
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
