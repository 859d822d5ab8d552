// Stand-in for AndroidX WorkManager (androidx.work): the network state tracker.
package app.tracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkMonitor {
    public static final String TAG = "NetworkStateTracker";

    private final Context context;
    public boolean connected;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    /**
     * Only connectivity is read; WorkManager also tracks validated, metered and roaming.
     */
    public boolean currentState() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void update(boolean connected) {
        this.connected = connected;
    }
}
