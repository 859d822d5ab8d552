// Stand-in for Google Mobile Ads (com.google.android.gms.ads): its logger.
package Y1;

import android.util.Log;

public final class j_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void j(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
