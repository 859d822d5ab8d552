// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the client singletons; c reads flags.
package U1;

import com.google.android.gms.internal.ads.V7;

public final class s_2 {
    public static final s_2 d = new s_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(V7 flag) {
            return flag.s();
        }
    }
}
