/*
 * Runnable that reads the hot.db asset line by line and inserts each line into the search table
 * within one transaction, then posts the callback's ActionRunner to com.bumptech.glide.d_2.d. Any
 * exception while reading or inserting is ignored, and the runner is posted whether loading worked
 * or not.
 */
package eddy.base.common;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.core.MultiHolder;
import app.download.ActionRunner;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class HotSearchLoader implements Runnable {
    public final d2.d_2 callback;

    public HotSearchLoader(d2.d_2 callback) {
        this.callback = callback;
    }

    public final void run() {
        try {
            ArrayList hotWords = new ArrayList();
            // The asset is read as text; each line, empty ones included, becomes one value.
            InputStream input = CLApp.GetContext().getAssets().open("hot.db");
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));

            String line;
            while ((line = reader.readLine()) != null) {
                hotWords.add(line);
            }

            reader.close();
            input.close();
            int count = hotWords.size();
            // With no lines the database is never acquired.
            if (count > 0) {
                SQLiteDatabase db = MultiHolder.acquireDatabase();
                db.beginTransaction();
                SQLiteStatement statement = db.compileStatement("INSERT INTO search (url) VALUES (?)");

                for (int i = 0; i < count; ++i) {
                    statement.bindString(1, (String) hotWords.get(i));

                    // A failed insert skips only that row; the loop goes on.
                    try {
                        statement.execute();
                    } catch (Exception e) {
                    }

                    // Bindings are cleared so each row starts from an empty statement.
                    statement.clearBindings();
                }
                statement.close();

                // Marked successful only after the whole loop, so endTransaction commits all
                // inserted rows together.
                db.setTransactionSuccessful();
                db.endTransaction();
                MultiHolder.releaseDatabase();
            }
        } catch (Exception e) {
        }

        // callback.b must hold an ActionRunner, or the cast throws.
        ActionRunner receiver = (ActionRunner) this.callback.b;
        com.bumptech.glide.d_2.d.post(receiver);
    }
}
