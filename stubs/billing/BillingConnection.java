// Stand-in for Google Play Billing (com.android.billingclient): a client's service connection.
package billing;

import billinglistener.ConnectionListener;

public class BillingConnection {
    public final BillingClientCore client;
    // Purchase updates go out through the client's listener.
    public final BillingClientCore broadcastManager;
    private final ConnectionListener listener;

    public BillingConnection(BillingClientCore client, ConnectionListener listener) {
        this.client = client;
        this.broadcastManager = client;
        this.listener = listener;
    }

    public void onResult(BillingResultInfo result) {
        if (result.a == 0) {
            listener.onSuccess(result);
        } else {
            listener.onFailure(result);
        }
    }

    // Billing telemetry: records nothing.
    public void logResult(int type, int operation, BillingResponse result) {
    }
}
