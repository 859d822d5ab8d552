// Stand-in for User Messaging Platform consent (com.google.android.ump): a form loader's parts.
package C2;

import android.os.Handler;

public final class p_2 {
    public final q_2 factory;
    public final Handler handler;
    public final b_2 clock;

    public p_2(q_2 factory, Handler handler, b_2 clock) {
        this.factory = factory;
        this.handler = handler;
        this.clock = clock;
    }
}
