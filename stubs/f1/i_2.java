// Stand-in for Glide (com.bumptech.glide).
package f1;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A pooled SHA-256 digest. */
public final class i_2 {
    public final MessageDigest a;

    public i_2() {
        try {
            a = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
