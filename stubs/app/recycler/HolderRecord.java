// Stand-in for AndroidX RecyclerView (androidx.recyclerview): ViewInfoStore.InfoRecord.
package app.recycler;

import androidx.core.view.w_2;

public class HolderRecord {
    // A small pool of released records.
    public static final class Pool {
        private final java.util.ArrayDeque<HolderRecord> records = new java.util.ArrayDeque<>();

        public synchronized HolderRecord acquire() {
            return records.poll();
        }

        public synchronized void release(HolderRecord record) {
            if (records.size() < 20) records.push(record);
        }
    }

    public static final Pool pool = new Pool();

    // Bits: 1 disappeared, 4 pre-layout info, 8 post-layout info.
    public int flags;
    public w_2 preInfo;
    public w_2 postInfo;

    public static HolderRecord obtain() {
        HolderRecord record = pool.acquire();
        return record != null ? record : new HolderRecord();
    }
}
