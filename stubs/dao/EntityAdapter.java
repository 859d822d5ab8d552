// Stand-in for AndroidX Room (androidx.room): EntityInsertionAdapter for one of WorkManager's tables.
package dao;

import u0.h_2;

public class EntityAdapter {
    public final h_2 database;
    public final int kind;

    public EntityAdapter(h_2 database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
