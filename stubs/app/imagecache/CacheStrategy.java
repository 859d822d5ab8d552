// Stand-in for Glide (com.bumptech.glide), DiskCacheStrategy.
package app.imagecache;

public enum CacheStrategy {
    STANDARD
}
