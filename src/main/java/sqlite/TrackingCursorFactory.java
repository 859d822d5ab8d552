package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.session.SessionCallback;

/**
 * Reports each compiled query to the callback before building a standard cursor.
 */
public final class TrackingCursorFactory implements SQLiteDatabase.CursorFactory {
   public final SessionCallback query;

   public TrackingCursorFactory(SessionCallback query) {
      this.query = query;
   }

   @Override
   public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
      // Kind 1 marks the wrapper as a program, so the callback's bind calls reach the SQLiteQuery.
      SQLiteWrapper wrappedQuery = new SQLiteWrapper(query, 1);
      this.query.onStateChanged(wrappedQuery);
      return new SQLiteCursor(masterQuery, editTable, query);
   }
}
