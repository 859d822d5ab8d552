// Stand-in for Glide (com.bumptech.glide).
package fetching;

import com.bumptech.glide.load.data.e_2;

import imaging.SourceKey;

public interface FetcherCallback {
    void onFetchFailed(CacheKey key, Exception e, e_2 fetcher, e_2.Source source);

    void onFetchReady(SourceKey key, Object data, e_2 fetcher, e_2.Source source, CacheKey originalKey);

    void reschedule(int reason);
}
