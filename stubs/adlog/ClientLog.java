// Stand-in for Google Mobile Ads (com.google.android.gms.ads): its request logger.
package adlog;

import android.util.Log;

public final class ClientLog {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
