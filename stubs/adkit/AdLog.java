// Stand-in for Google Mobile Ads (com.google.android.gms.ads): its web content logger.
package adkit;

import android.util.Log;

public final class AdLog {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
