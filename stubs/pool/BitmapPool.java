// Stand-in for Glide (com.bumptech.glide).
package pool;

/** Keeps bitmaps for reuse. */
public interface BitmapPool {
}
