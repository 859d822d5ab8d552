// Stand-in for Glide (com.bumptech.glide).
package fetching;

import com.bumptech.glide.load.data.e_2;

public interface CacheStrategy {
    boolean isDataCacheable(e_2.Source source);
}
