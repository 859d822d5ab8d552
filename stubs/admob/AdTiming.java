// Stand-in for Google Mobile Ads (com.google.android.gms.ads): request timing, which records nothing.
package admob;

import com.google.android.gms.internal.ads.Wl;

public final class AdTiming {
    public static void recordDuration(Wl stage, String name, long durationMs) {
    }
}
