// Stand-in for Glide (com.bumptech.glide).
package fetching;

/** Key of a cached resource. */
public interface CacheKey {
}
