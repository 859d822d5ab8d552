/*
 * SQLite helper whose kind selects the schema. Kind 0 creates the download table; any other kind
 * creates the favorite, history and search tables. Upgrades act only for kind 0, adding the
 * dlmoved column when the old version is 1.
 */
package app.downloadengine;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SchemaOpenHelper extends SQLiteOpenHelper {
    public final int kind;

    public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
        this.kind = kind;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (kind) {
            case 0:
                // ident must be non-null, and complete starts at 0 for new rows.
                db.execSQL("create table if not exists download (_ID INTEGER PRIMARY KEY, type INTEGER, category INTEGER, format INTEGER, name TEXT, suffix TEXT, length INTEGER, url TEXT, web TEXT, ident TEXT NOT NULL, complete INTEGER DEFAULT 0, threadnum INTEGER, dlmoved INTEGER, request TEXT, timestamp TEXT)");
                return;
            default:
                // url is UNIQUE in favorite and search, so inserting a duplicate url fails in
                // those tables.
                db.execSQL("create table if not exists favorite (_ID INTEGER PRIMARY KEY, title TEXT, url TEXT UNIQUE)");
                db.execSQL("create table if not exists history (_ID INTEGER PRIMARY KEY, title TEXT, url TEXT, thumb TEXT, day INTEGER NOT NULL, timestamp TEXT)");
                db.execSQL("create table if not exists search (_ID INTEGER PRIMARY KEY, url TEXT UNIQUE)");
                return;
        }
    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (kind) {
            case 0:
                // Only an upgrade from version 1 adds dlmoved. onCreate already includes the
                // column, and onUpgrade does not run on a new database.
                if (oldVersion == 1) {
                    db.execSQL("alter table download add column dlmoved INTEGER");
                }
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
