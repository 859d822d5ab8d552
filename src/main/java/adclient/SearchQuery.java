/*
 * Builds the search page's rows from three tables in order: saved search words, then history
 * pages, then bookmarks. Each query matches the keyword as a substring with LIKE and returns at
 * most limit rows. viewType 1, 2 or 3 marks which table a row came from.
 */
package adclient;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseOperation;

import java.util.ArrayList;

import model.SearchResultItem;

/**
 * Rows for the search page: search words containing the keyword, then (for a non-empty keyword)
 * history pages and bookmarks whose title or URL contains it, at most limit of each.
 */
public final class SearchQuery implements DatabaseOperation {
    public final String keyword;
    public final int limit;

    public SearchQuery(String keyword, int limit) {
        this.keyword = keyword;
        this.limit = limit;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        ArrayList list = new ArrayList();
        // The backslash is escaped first, so the ones added for % and _ are not doubled: "5%_a"
        // becomes "%5\%\_a%", matched literally through ESCAPE '\'.
        String like = "%" + keyword.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        String max = String.valueOf(limit);
        // Search words come oldest first by _ID; an empty keyword gives "%%", which matches every
        // word up to limit.
        Cursor c = db.rawQuery("SELECT url FROM search WHERE url LIKE ? ESCAPE '\\' ORDER BY _ID LIMIT ?", new String[]{like, max});
        while (c.moveToNext()) {
            SearchResultItem item = new SearchResultItem();
            item.viewType = 1;
            item.summary = item.text = c.getString(0);
            list.add(item);
        }
        c.close();
        if (keyword.length() > 0) {
            // GROUP BY url keeps one row per address, newest visit first.
            add(list, db, 2, "SELECT title, url FROM history WHERE title LIKE ? ESCAPE '\\' OR url LIKE ? ESCAPE '\\' GROUP BY url ORDER BY MAX(_ID) DESC LIMIT ?", like, max);
            add(list, db, 3, "SELECT title, url FROM favorite WHERE title LIKE ? ESCAPE '\\' OR url LIKE ? ESCAPE '\\' ORDER BY _ID DESC LIMIT ?", like, max);
        }
        return list;
    }

    /**
     * Each statement takes the pattern twice, for title and url, then the limit; column 1, the
     * url, fills both summary and text.
     */
    private static void add(ArrayList list, SQLiteDatabase db, int type, String sql, String like, String max) {
        Cursor c = db.rawQuery(sql, new String[]{like, like, max});
        while (c.moveToNext()) {
            SearchResultItem item = new SearchResultItem();
            item.viewType = type;
            item.title = c.getString(0);
            item.summary = item.text = c.getString(1);
            list.add(item);
        }
        c.close();
    }
}
