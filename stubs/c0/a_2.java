// Stand-in for Google Play services (com.google.android.gms.common): Api.
package c0;

import E2.b_2;
import f1.h_2;

public final class a_2 {
    public final String name;
    public final b_2 builder;
    public final h_2 key;

    public a_2(String name, b_2 builder, h_2 key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
