// Stand-in for Glide (com.bumptech.glide).
package imaging;

import fetching.CacheKey;

/** Key of the source data a fetcher loads. */
public interface SourceKey extends CacheKey {
}
