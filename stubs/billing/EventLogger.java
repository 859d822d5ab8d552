// Stand-in for Google Play Billing (com.android.billingclient): its event logger, which records nothing.
package billing;

import com.google.android.gms.internal.play_billing.r1_2;

public final class EventLogger {
    // The transport the entries would go out on; disabled when it could not be set up.
    public Object transport;
    public boolean disabled;

    public void log(r1_2 entry) {
    }
}
