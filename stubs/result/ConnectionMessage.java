// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; a ConnectionResult.
package result;

public final class ConnectionMessage {
    public final int code;

    public ConnectionMessage(int code) {
        this.code = code;
    }
}
