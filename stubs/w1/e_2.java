// Stand-in for Glide (com.bumptech.glide).
package w1;

import java.io.IOException;

/** Exception-catching stream state: b is the IOException a read ran into. */
public final class e_2 {
    public IOException b;
}
