// Stand-in for AndroidX WorkManager (androidx.work).
package androidx.work;

import futures.PendingResult;
import futures.SettableResult;
import work.WorkResult;

public abstract class Worker {
    // The future that receives doWork's result.
    public final SettableResult f = new SettableResult();

    public abstract WorkResult doWork();

    // Runs doWork now and hands its result (or failure) to f.
    public PendingResult startWork() {
        try {
            f.i(doWork());
        } catch (Throwable t) {
            f.j(t);
        }
        return f;
    }
}
