// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a Play services client connection.
package api;

import android.util.Log;

public class BaseClient {
    public boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect(String reason) {
        connected = false;
        Log.d("BaseClient", reason);
    }
}
