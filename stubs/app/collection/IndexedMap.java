// Stand-in for AndroidX Collection (androidx.collection): SimpleArrayMap, by identity of keys.
package app.collection;

import java.util.ArrayList;

public class IndexedMap {
    private final ArrayList<Object> keys;
    private final ArrayList<Object> values;

    public IndexedMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    /**
     * Matches keys by identity (==) with a linear scan, unlike SimpleArrayMap, which uses hashCode
     * and equals.
     */
    public int indexOf(Object key) {
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i) == key) return i;
        }
        return -1;
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) return values.set(index, value);
        keys.add(key);
        values.add(value);
        return null;
    }

    public Object remove(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : removeAt(index);
    }
}
