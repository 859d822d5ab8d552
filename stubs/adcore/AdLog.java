// Stand-in for Google Mobile Ads (com.google.android.gms.ads): its core logger.
package adcore;

import android.util.Log;

public final class AdLog {
    public static void logError(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
