// Stand-in for Google Play services (com.google.android.gms.common): Api.ApiOptions (no options).
package o2;

public final class b_2 {
    public static final b_2 a = new b_2();
}
