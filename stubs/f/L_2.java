// Stand-in for AndroidX Core (androidx.core): Pools.SynchronizedPool with a factory.
package f;

import java.util.ArrayDeque;
import java.util.function.Supplier;

public class L_2 {
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    private final int max;
    private final Supplier<?> factory;

    public L_2(int max, Supplier<?> factory) {
        this.max = max;
        this.factory = factory;
    }

    // acquire: a pooled item, or a new one.
    public synchronized Object b() {
        Object item = items.poll();
        return item != null ? item : factory.get();
    }

    // release
    public synchronized void a(Object item) {
        if (items.size() < max) items.push(item);
    }
}
