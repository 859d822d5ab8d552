package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.session.SupportQuery;

/**
 * Hands each compiled query to the support query to bind before building a standard cursor.
 */
public final class TrackingCursorFactory implements SQLiteDatabase.CursorFactory {
   public final SupportQuery supportQuery;

   public TrackingCursorFactory(SupportQuery supportQuery) {
      this.supportQuery = supportQuery;
   }

   @Override
   public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
      // Kind 1 marks the wrapper as a program, so the support query's bind calls reach the SQLiteQuery.
      SQLiteWrapper wrappedQuery = new SQLiteWrapper(query, 1);
      this.supportQuery.bindTo(wrappedQuery);
      return new SQLiteCursor(masterQuery, editTable, query);
   }
}
