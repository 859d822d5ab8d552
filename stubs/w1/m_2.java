// Stand-in for Glide (com.bumptech.glide).
package w1;

/** Hex digits, and a buffer for a SHA-256 digest in hex. */
public final class m_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];
}
