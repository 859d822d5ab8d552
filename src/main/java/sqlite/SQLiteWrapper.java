/*
 * Wraps either a SQLiteDatabase or a compiled SQLiteProgram behind one type, with kind deciding
 * which one close casts to. The transaction, execSql and query methods cast the delegate to a
 * database, and the bind methods cast it to a program. Calling a method meant for the other kind
 * fails with ClassCastException. Queries go through rawQueryWithFactory with a
 * TrackingCursorFactory, which lets a SupportQuery bind its arguments to the compiled query before
 * the cursor is built.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

import sqlquery.RawQuery;
import app.session.SupportQuery;

public class SQLiteWrapper implements Closeable {
   /**
    * Empty argument array for rawQueryWithFactory, because arguments are bound through the cursor
    * factory instead.
    */
   public static final String[] NO_ARGS = new String[0];
   public final SQLiteClosable delegate;
   // 0 wraps a database, any other value a compiled program
   public final int kind;

   /**
    * Valid only for kind 0. Each begin needs a matching endTransaction2, and changes are committed
    * only if setTransactionSuccessful2 is called between the two.
    */
   public void beginTransaction2() {
      ((SQLiteDatabase)this.delegate).beginTransaction();
   }

   @Override
   public final void close() {
      switch(this.kind) {
      case 0:
         ((SQLiteDatabase)this.delegate).close();
         break;
      default:
         ((SQLiteProgram)this.delegate).close();
      }
   }



   public SQLiteWrapper(SQLiteClosable delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Takes the value before the index, unlike the other bind methods. Indexes are 1-based, as in
    * SQLiteProgram.
    */
   public void bindBlob(byte[] value, int index) {
      ((SQLiteProgram)this.delegate).bindBlob(index, value);
   }

   public void bindLong(int index, long value) {
      ((SQLiteProgram)this.delegate).bindLong(index, value);
   }

   public void bindNull(int index) {
      ((SQLiteProgram)this.delegate).bindNull(index);
   }

   public void bindString(int index, String value) {
      ((SQLiteProgram)this.delegate).bindString(index, value);
   }



   public void endTransaction2() {
      ((SQLiteDatabase)this.delegate).endTransaction();
   }

   public void execSql(String sql) {
      ((SQLiteDatabase)this.delegate).execSQL(sql);
   }

   /**
    * Wraps plain SQL in a RawQuery so that it takes the same factory path as any other
    * SupportQuery.
    */
   public Cursor query(String query) {
      return this.query(new RawQuery(query));
   }

   public Cursor query(SupportQuery query) {
      // Runs the query's SQL with no arguments. The factory gives the query the compiled program
      // to bind before the cursor is created.
      return ((SQLiteDatabase)this.delegate).rawQueryWithFactory(new TrackingCursorFactory(query), query.getSql(), NO_ARGS, null);
   }

   public void setTransactionSuccessful2() {
      ((SQLiteDatabase)this.delegate).setTransactionSuccessful();
   }




}
