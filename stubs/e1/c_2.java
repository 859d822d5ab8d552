// Stand-in for Glide (com.bumptech.glide).
package e1;

import java.util.ArrayList;

/** Entry of a grouped linked map: key a, values b, next c, previous d. */
public final class c_2 {
    public final Object a;
    public ArrayList b;
    public c_2 c = this;
    public c_2 d = this;

    public c_2(Object key) {
        a = key;
    }
}
