// Stand-in for Glide (com.bumptech.glide), RequestOptions.
package app.imageoptions;

import app.imagecache.CacheStrategy;

public class ImageOptions {
    public CacheStrategy cacheStrategy = CacheStrategy.STANDARD;

    public ImageOptions withCacheStrategy(CacheStrategy strategy) {
        // Null accepted here; Glide throws.
        cacheStrategy = strategy;
        return this;
    }
}
