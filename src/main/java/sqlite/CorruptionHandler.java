/*
 * Handles SQLite's corruption callback by deleting the files of the affected database. It finds
 * the SQLiteWrapper in the shared dbs array that wraps the corrupted SQLiteDatabase. A closed
 * database has only its own file deleted. An open one first has its attached-database list read
 * and is then closed, and the deletion runs in a finally block so it happens even if closing
 * throws.
 */
package sqlite;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import database.DatabaseFileUtil;

public final class CorruptionHandler implements DatabaseErrorHandler {
   public final SQLiteWrapper[] dbs;
   public final DatabaseFileUtil callback;

   public CorruptionHandler(DatabaseFileUtil callback, SQLiteWrapper[] dbs) {
      this.callback = callback;
      this.dbs = dbs;
   }

   @Override
   public void onCorruption(SQLiteDatabase corrupted) {
      SQLiteWrapper wrapper = OpenHelperDelegate.findWrapper(this.dbs, corrupted);
      SQLiteDatabase db = (SQLiteDatabase)wrapper.delegate;

      Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
      SQLiteDatabase database = (SQLiteDatabase)wrapper.delegate;
      if (!database.isOpen()) {
         DatabaseFileUtil.deleteDatabaseFile(((SQLiteDatabase)wrapper.delegate).getPath());
      } else {
         List attachedDbs = null;
         try {
            try {
               // The list is read before the connection is closed below. If reading it throws
               // SQLiteException, the list stays null and only the main file is deleted.
               attachedDbs = ((SQLiteDatabase)wrapper.delegate).getAttachedDbs();
            } catch (SQLiteException ignored) {
            }

            try {
               if (false) {
                  throw new IOException();
               }

               wrapper.close();
            } catch (IOException ignored) {
            }
         }
         finally {
            // remove every attached database file, or the main one if none are known
            if (attachedDbs != null) {
               Iterator it = attachedDbs.iterator();
               while(it.hasNext()) {
                  // Each Pair holds a database name first and its file path second. The list from
                  // getAttachedDbs includes the main database, so its file is deleted here as
                  // well.
                  Pair attached = (Pair)it.next();
                  DatabaseFileUtil.deleteDatabaseFile((String)attached.second);
               }
            }
            else {
               DatabaseFileUtil.deleteDatabaseFile(((SQLiteDatabase)wrapper.delegate).getPath());
            }
         }
      }
   }
}
