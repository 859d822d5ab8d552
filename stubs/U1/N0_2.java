// Stand-in for Google Mobile Ads (com.google.android.gms.ads): MobileAdsSettingManager.
package U1;

import android.content.Context;

import com.google.android.gms.internal.ads.bb;

import java.util.ArrayList;

/**
 * Start-up state of the ads SDK, used by GeneralAdapter.initAdsAndConsent: a guards b (listeners
 * waiting for start-up), c (starting) and d (started); e guards f, the settings service.
 */
public final class N0_2 {
    private static N0_2 instance;

    public final Object a = new Object();
    public final ArrayList<Runnable> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Service f;

    public static synchronized N0_2 e() {
        if (instance == null) {
            instance = new N0_2();
        }
        return instance;
    }

    // Binds the settings service; here it runs in process.
    public void c(Context context) {
        if (f == null) {
            f = new Service();
        }
    }

    // Starts the SDK: there are no mediation adapters, so start-up completes at once.
    public void b() {
        f.callback.run();
    }

    // The start-up status: the adapter registry.
    public bb d() {
        return f.adapters;
    }

    public static final class Service {
        M0_2 callback;
        bb adapters;

        public void h2(M0_2 callback) {
            this.callback = callback;
        }

        public void R(bb adapters) {
            this.adapters = adapters;
        }
    }
}
