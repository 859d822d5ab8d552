// Stand-in for AndroidX Arch Core (androidx.arch.core): SafeIterableMap.
package collection;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObserverMap implements Iterable<Map.Entry<Object, Object>> {
    final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    @Override
    public ObserverIterator iterator() {
        return new ObserverIterator(map);
    }
}
