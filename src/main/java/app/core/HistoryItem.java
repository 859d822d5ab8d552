package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseOperation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A visited page; running it stores it in the history under today's day, replacing an earlier
 * visit of the same URL that day. The consent request reuses this holder for the app's
 * package name, label and version.
 */
public final class HistoryItem implements DatabaseOperation {
    public String url;
    public String title;
    public String iconUrl;
    public String packageName;
    public String appLabel;
    public String versionCode;

    @Override
    public Object execute(SQLiteDatabase db) {
        long now = System.currentTimeMillis();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now));
        db.delete("history", "url=? AND day=?", new String[]{url, day});
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        values.put("thumb", iconUrl);
        values.put("day", Integer.parseInt(day));
        values.put("timestamp", String.valueOf(now));
        return db.insert("history", null, values) != -1;
    }
}
