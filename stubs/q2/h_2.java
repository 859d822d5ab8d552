// Stand-in for Google Play services (com.google.android.gms.common): GmsClient.
package q2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import U1.o;
import o2.g;

public abstract class h_2 {
    public final Context context;
    public final Looper looper;

    /**
     * Keeps only the context and looper; the real GmsClient also uses the id, the settings and
     * both connection listeners.
     */
    public h_2(Context context, Looper looper, int id, o settings, g connectionCallbacks, o2.h_2 connectionFailedListener) {
        this.context = context;
        this.looper = looper;
    }

    public abstract int d();

    public abstract IInterface o(IBinder binder);

    public abstract String u();

    public abstract String v();

    public abstract boolean w();

    public abstract n2.d_2[] q();
}
