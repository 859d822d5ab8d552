// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an LRU cache of a fixed size.
package X1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class x_2 {
    private final LinkedHashMap<Object, Object> map;

    // kind is the merged-class marker; maxSize is the number of entries kept.
    public x_2(int kind, long maxSize) {
        this.map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    public Object a(Object key) {
        return map.get(key);
    }

    public void f(Object key, Object value) {
        map.put(key, value);
    }
}
