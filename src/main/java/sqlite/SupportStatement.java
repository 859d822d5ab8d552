/*
 * Program-kind wrapper around a SQLiteStatement that keeps a typed reference, so
 * executeUpdateDelete runs without a cast.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SupportStatement extends SQLiteWrapper {
   public final SQLiteStatement statement;

   public SupportStatement(SQLiteStatement delegate) {
      super(delegate, 1);
      this.statement = delegate;
   }

   public final void executeUpdateDelete() {
      this.statement.executeUpdateDelete();
   }
}
