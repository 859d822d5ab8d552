// Stand-in for Glide (com.bumptech.glide), FactoryPools.
package x1;

import java.util.function.Supplier;

import f.L_2;

public final class c_2 {
    /** A thread-safe pool of up to size items; factory (a Supplier) makes new ones. */
    public static L_2 a(int size, Object factory) {
        return new L_2(size, (Supplier<?>) factory);
    }
}
