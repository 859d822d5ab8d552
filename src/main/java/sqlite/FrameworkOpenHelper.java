/*
 * Lazily builds one OpenHelperDelegate on first use and routes close and writable-database
 * requests to it. Creating the delegate and changing the write-ahead-logging setting share one
 * lock. A setting made before creation is stored and applied when the delegate is built, and one
 * made afterwards goes straight to the delegate. With noBackup and a non-null name, the database
 * path is placed under the app's no-backup directory.
 */
package sqlite;

import android.content.Context;

import java.io.File;

import database.DatabaseFileUtil;
import app.session.SupportOpenHelper;

public final class FrameworkOpenHelper implements SupportOpenHelper {
   public final Context context;
   public final Object lock;
   public boolean writeAheadLogging;
   public final DatabaseFileUtil callback;
   public final boolean noBackup;
   public final String name;
   public OpenHelperDelegate delegate;

   public FrameworkOpenHelper(Context context, String name, DatabaseFileUtil callback, boolean noBackup) {
      this.context = context;
      this.name = name;
      this.callback = callback;
      this.noBackup = noBackup;
      this.lock = new Object();
   }

   @Override
   public void close() {
      // Builds the delegate first if it does not exist yet, then closes it.
      this.getHelper().close();
   }

   @Override
   public SQLiteWrapper getWritableDatabase() {
      return this.getHelper().getWritableWrapper();
   }

   public final OpenHelperDelegate getHelper() {
      synchronized(this.lock) {
         if (this.delegate == null) {
            SQLiteWrapper[] refHolder = new SQLiteWrapper[1];
            // A null name skips the no-backup directory and is passed to the delegate unchanged.
            if (this.name != null && this.noBackup) {
               File noBackupFolder = new File(this.context.getNoBackupFilesDir(), this.name);
               this.delegate = new OpenHelperDelegate(this.context, noBackupFolder.getAbsolutePath(), refHolder, this.callback);
            } else {
               this.delegate = new OpenHelperDelegate(this.context, this.name, refHolder, this.callback);
            }

            // Applies any setting stored before the delegate existed.
            this.delegate.setWriteAheadLoggingEnabled(this.writeAheadLogging);
         }

         return this.delegate;
      }
   }

   @Override
   public void setWriteAheadLoggingEnabled(boolean enabled) {
      synchronized(this.lock) {
         if (this.delegate != null) {
            this.delegate.setWriteAheadLoggingEnabled(enabled);
         }

         // The value is kept so that getHelper applies it if the delegate has not been built yet.
         this.writeAheadLogging = enabled;
      }
   }
}
