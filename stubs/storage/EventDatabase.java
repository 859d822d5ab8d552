// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The event store; as nothing is recorded it holds no tables. */
public final class EventDatabase extends SQLiteOpenHelper {
    public static final int VERSION = 7;

    public EventDatabase(int version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
