// Stand-in for AndroidX WorkManager (androidx.work): a DAO over the work database.
package S0;

import u0.h_2;

public class b_2 {
    public final h_2 database;
    public final int kind;

    public b_2(h_2 database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    // Runs the work inside the caller's transaction.
    public void e(c_2 work) {
        work.run();
    }
}
