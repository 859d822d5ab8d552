// Stand-in for Google Play services (com.google.android.gms.common): the shared task executors.
package G2;

import C1.q_2;

public final class g {
    public static final q_2 a = new q_2();
}
