// Stand-in for AndroidX Collection (androidx.collection): LongSparseArray.
package app.collection;

import java.util.Arrays;

/**
 * Offers only size and valueAt, with no put, get or delete, unlike LongSparseArray.
 */
public class SparseStore {
    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int count;
    // Some values are DELETED and wait for gc().
    public boolean garbage;

    public int size() {
        gc();
        return count;
    }

    public Object valueAt(int index) {
        gc();
        return values[index];
    }

    private void gc() {
        if (!garbage) return;
        int o = 0;
        for (int i = 0; i < count; i++) {
            if (values[i] != SparseMarkers.DELETED) {
                keys[o] = keys[i];
                values[o] = values[i];
                o++;
            }
        }
        Arrays.fill(values, o, count, null);
        count = o;
        garbage = false;
    }
}
