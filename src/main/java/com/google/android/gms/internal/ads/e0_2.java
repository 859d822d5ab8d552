package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseOperation;

// Deletes the history of one day (yyyyMMdd, the id of history items); returns whether rows went.
public final class e0_2 implements DatabaseOperation {
    public final long day;

    public e0_2(long day) {
        this.day = day;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        return db.delete("history", "day=?", new String[]{String.valueOf(day)}) > 0;
    }
}
