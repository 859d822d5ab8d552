// Stand-in for Glide (com.bumptech.glide).
package k1;

/** Buffered stream state: buffer a and mark limit c. */
public final class x_2 {
    public byte[] a;
    public int c;

    public x_2(byte[] buffer) {
        a = buffer;
    }
}
