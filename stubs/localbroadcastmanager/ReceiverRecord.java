// Stand-in for AndroidX LocalBroadcastManager (androidx.localbroadcastmanager).
package localbroadcastmanager;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    // Set while a send is matching this record; dead once unregistered.
    public boolean broadcasting;
    public boolean dead;

    public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
