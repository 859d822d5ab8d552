// Stand-in for Glide (com.bumptech.glide).
package imaging;

/** Options of one load. */
public final class LoadOptions {
}
