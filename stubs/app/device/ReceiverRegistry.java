// Stand-in for AndroidX LocalBroadcastManager (androidx.localbroadcastmanager): receivers with their filters.
package app.device;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.WeakHashMap;

public final class ReceiverRegistry {
    public final WeakHashMap<BroadcastReceiver, IntentFilter> receivers = new WeakHashMap<>();
}
