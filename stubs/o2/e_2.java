// Stand-in for Google Play services (com.google.android.gms.common): GoogleApi.Settings.
package o2;

public final class e_2 {
    public static final e_2 b = new e_2();
}
