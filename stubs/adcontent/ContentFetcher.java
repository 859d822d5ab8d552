// Stand-in for Google Mobile Ads (com.google.android.gms.ads): fetches remote ad content; with no server, content is never loaded.
package adcontent;

import com.google.android.gms.internal.ads.q6;

public final class ContentFetcher {
    public final Object lock = new Object();
    public boolean enabled;
    public q6 loader;
    public long loadedAt;
    public long maxAgeMs;

    public boolean isLoaded() {
        return loadedAt > 0;
    }

    public boolean isFresh() {
        return System.currentTimeMillis() - loadedAt < maxAgeMs;
    }
}
