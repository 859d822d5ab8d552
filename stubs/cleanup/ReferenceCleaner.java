// Stand-in for Glide (com.bumptech.glide).
package cleanup;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

import ref.ResourceReference;

/** Drops the active-resource entries whose resources were collected. */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<Object, ResourceReference> active = new HashMap<>();

    public synchronized void cleanUp(ResourceReference ref) {
        if (active.get(ref.key) == ref) {
            active.remove(ref.key);
        }
    }
}
