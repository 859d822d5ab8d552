// Stand-in for Glide (com.bumptech.glide).
package e1;

/** A pooled key: a() returns it to its pool. */
public interface g {
    void a();
}
