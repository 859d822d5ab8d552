// Stand-in for Glide (com.bumptech.glide).
package store;

public interface KeyFactory {
}
