// Stand-in for AndroidX LocalBroadcastManager (androidx.localbroadcastmanager).
package localbroadcastmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.handlers.GeneralAdapter;

import java.util.ArrayList;
import java.util.HashMap;

// Callers edit the maps themselves under the mReceivers lock (see app.browse.holder.CommandBus).
// A pending broadcast is a GeneralAdapter of kind 27: primary the Intent, secondary the list of
// matched ReceiverRecords. Message 1 on the main looper delivers them.
public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    public final Context mAppContext;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();
    public final ArrayList<GeneralAdapter> mPendingBroadcasts = new ArrayList<>();
    public final Handler mHandler;

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
        mHandler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) executePendingBroadcasts();
                else super.handleMessage(msg);
            }
        };
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LocalBroadcastManager.class) {
            // One bus per Application (a test host makes a new one per test).
            Context app = context.getApplicationContext();
            if (instance == null || instance.mAppContext != app) instance = new LocalBroadcastManager(app);
            return instance;
        }
    }

    private void executePendingBroadcasts() {
        while (true) {
            GeneralAdapter[] batch;
            synchronized (mReceivers) {
                if (mPendingBroadcasts.isEmpty()) return;
                batch = mPendingBroadcasts.toArray(new GeneralAdapter[0]);
                mPendingBroadcasts.clear();
            }
            for (GeneralAdapter record : batch) {
                Intent intent = (Intent) record.primary;
                for (Object o : (ArrayList<?>) record.secondary) {
                    ReceiverRecord receiver = (ReceiverRecord) o;
                    if (!receiver.dead) receiver.receiver.onReceive(mAppContext, intent);
                }
            }
        }
    }
}
