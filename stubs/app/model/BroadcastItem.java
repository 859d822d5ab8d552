// Stand-in for AndroidX LocalBroadcastManager (androidx.localbroadcastmanager): BroadcastRecord.
package app.model;

import java.util.ArrayList;

public class BroadcastItem {
    // payload the Intent, entries its ReceiverEntry list.
    public final Object payload;
    public final ArrayList<?> entries;

    public BroadcastItem(Object payload, ArrayList<?> entries) {
        this.payload = payload;
        this.entries = entries;
    }
}
