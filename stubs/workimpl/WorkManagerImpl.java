// Stand-in for AndroidX WorkManager (androidx.work).
package workimpl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase_Impl;

public class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final WorkDatabase_Impl workDatabase;

    private WorkManagerImpl(Context context) {
        workDatabase = new WorkDatabase_Impl(SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("androidx.work.workdb"), null));
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        // This is created on demand, while WorkManager throws unless it is initialized or
        // configured.
        if (instance == null) instance = new WorkManagerImpl(context.getApplicationContext());
        return instance;
    }
}
