// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the client singletons; C.c is the offline-ping settings.
package T1;

import X1.K;

public final class n_2 {
    public static final n_2 C = new n_2();

    public final K c = new K();
}
