// Stand-in for AndroidX LocalBroadcastManager (androidx.localbroadcastmanager): ReceiverRecord.
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public class ReceiverEntry {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean dead;

    public ReceiverEntry(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
