// Stand-in for Google Play services (com.google.android.gms.common): ConnectionCallbacks.
package o2;

public interface g {
    void onConnected();
}
