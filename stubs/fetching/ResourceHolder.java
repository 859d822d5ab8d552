// Stand-in for Glide (com.bumptech.glide).
package fetching;

public interface ResourceHolder<T> {
    T get();
}
