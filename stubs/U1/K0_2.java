// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a start-up helper bound to a context.
package U1;

import android.content.Context;

public final class K0_2 {
    public final Context context;

    public K0_2(Context context) {
        this.context = context;
    }
}
