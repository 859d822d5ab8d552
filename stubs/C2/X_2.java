// Stand-in for User Messaging Platform consent (com.google.android.ump): ConsentInformation.
package C2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Consent status kept in the app's preferences. The stand-in reaches no consent server, so an
 * update finds that no consent is required (no form, no privacy options).
 */
public final class X_2 {
    private static X_2 instance;

    public final Store a;

    private X_2(Context context) {
        this.a = new Store(context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE));
    }

    public static synchronized X_2 get(Context context) {
        if (instance == null) {
            instance = new X_2(context);
        }
        return instance;
    }

    // canRequestAds: consent is obtained or not required.
    public boolean a() {
        String status = a.b.getString("consent_status", "UNKNOWN");
        return "OBTAINED".equals(status) || "NOT_REQUIRED".equals(status);
    }

    // Whether an update has stored the consent information.
    public boolean b() {
        return a.b.contains("privacy_options_requirement_status");
    }

    // requestConsentInfoUpdate: stores the answer, then runs onUpdated on the main thread.
    public void c(Activity activity, Runnable onUpdated) {
        a.b.edit().putString("consent_status", "NOT_REQUIRED")
                .putString("privacy_options_requirement_status", "NOT_REQUIRED").apply();
        new Handler(Looper.getMainLooper()).post(onUpdated);
    }

    // The consent status, as a consent form would need to be shown.
    public boolean formRequired() {
        return "REQUIRED".equals(a.b.getString("consent_status", "UNKNOWN"));
    }

    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences preferences) {
            this.b = preferences;
        }
    }
}
