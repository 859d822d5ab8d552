// Stand-in for AndroidX LocalBroadcastManager (androidx.localbroadcastmanager), under other names.
package app.broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.BroadcastItem;

/**
 * Holds state only; there are no register or send methods, unlike AndroidX.
 */
public class LocalBroadcastManager {
    public final Context appContext;
    public final HashMap<Object, ArrayList<ReceiverEntry>> receivers = new HashMap<>();
    public final ArrayList<BroadcastItem> pendingBroadcasts = new ArrayList<>();

    public LocalBroadcastManager(Context context) {
        this.appContext = context;
    }
}
