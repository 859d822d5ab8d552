// Stand-in for Glide (com.bumptech.glide).
package b1;

import java.security.MessageDigest;

/** Key: b adds the key's bytes to a digest. */
public interface f_2 {
    void b(MessageDigest digest);
}
