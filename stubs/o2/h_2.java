// Stand-in for Google Play services (com.google.android.gms.common): OnConnectionFailedListener.
package o2;

public interface h_2 {
    void onConnectionFailed(int code);
}
