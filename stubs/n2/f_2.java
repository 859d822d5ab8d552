// Stand-in for Google Play services (com.google.android.gms.common): GoogleApiAvailability.
package n2;

import android.content.Context;

public final class f_2 {
    public static final f_2 b = new f_2();

    // There is no Google Play services app here: SERVICE_MISSING (1).
    public int c(Context context, int minVersion) {
        return 1;
    }
}
