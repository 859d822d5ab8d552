// Stand-in for AndroidX Arch Core (androidx.arch.core): SafeIterableMap's iterator over a snapshot.
package collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * A removed entry is still visited here, unlike SafeIterableMap, which skips it.
 */
public class ObserverIterator implements Iterator<Map.Entry<Object, Object>> {
    private final Iterator<Map.Entry<Object, Object>> entries;

    ObserverIterator(Map<Object, Object> map) {
        entries = new ArrayList<>(map.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return entries.next();
    }
}
