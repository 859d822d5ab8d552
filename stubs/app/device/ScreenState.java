// Stand-in for Google Play services (com.google.android.gms): whether the screen is unlocked.
package app.device;

public final class ScreenState {
    public boolean unlocked = true;
}
