// Stand-in for Glide (com.bumptech.glide).
package store;

import java.util.ArrayDeque;

/** Keeps up to 10 freed locks for reuse. */
public final class WriteLockPool {
    private final ArrayDeque<WriteLock> pool = new ArrayDeque<>();

    public WriteLockPool(int unused) {
    }

    public void offer(WriteLock lock) {
        synchronized (pool) {
            if (pool.size() < 10) {
                pool.offer(lock);
            }
        }
    }
}
