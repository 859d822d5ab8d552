// Stand-in for Google Play services (com.google.android.gms.common): the AppSet client interface.
package k2;

import G2.l_2;

public interface a_2 {
    l_2 g();
}
