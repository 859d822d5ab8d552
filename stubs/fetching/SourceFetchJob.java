// Stand-in for Glide (com.bumptech.glide).
package fetching;

import loading.LoadData;

/** A fetch of source data for one key. */
public final class SourceFetchJob {
    public static final class Helper {
        public CacheStrategy cacheStrategy;
    }

    public final Helper helper = new Helper();
    public final FetcherCallback callback;
    public final CacheKey originalKey;
    public LoadData loadingData;
    public Object dataToCache;

    public SourceFetchJob(CacheKey originalKey, FetcherCallback callback) {
        this.originalKey = originalKey;
        this.callback = callback;
    }
}
