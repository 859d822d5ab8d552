// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a connection and its failure callback.
package common;

import result.ConnectionMessage;

public final class ConnectionHolder {
    public final Callback callback;

    public ConnectionHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConnectionFailed(ConnectionMessage result);
    }
}
