// Stand-in for AndroidX Room (androidx.room): RoomDatabase over an open SQLiteDatabase.
package u0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public class h_2 {
    public final SQLiteDatabase db;

    public h_2(SQLiteDatabase db) {
        this.db = db;
    }

    // assertNotMainThread
    public void b() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    // beginTransaction
    public void c() {
        // Unlike Room, this begins the transaction without the main-thread check.
        db.beginTransaction();
    }

    // setTransactionSuccessful
    public void h() {
        db.setTransactionSuccessful();
    }

    // endTransaction
    public void f() {
        db.endTransaction();
    }

    // query
    public Cursor g(i_2 query) {
        return db.rawQuery(query.sql, query.args);
    }
}
