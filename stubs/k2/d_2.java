// Stand-in for Google Play services (com.google.android.gms.common): the AppSet features.
package k2;

public final class d_2 {
    public static final n2.d_2 a = new n2.d_2("app_set_id", 1L);
    public static final n2.d_2[] b = {a};
}
