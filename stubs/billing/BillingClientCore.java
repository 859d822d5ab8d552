// Stand-in for Google Play Billing (com.android.billingclient): always unpaid.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.BillingParams;
import billinglistener.ConnectionListener;
import billinglistener.PurchaseListener;
import billingresponse.ResponseListener;
import purchase.PurchaseRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection works, product queries come back empty and nothing is owned. Only a test may
 * make a product owned, through setTestPurchase.
 */
public class BillingClientCore {
    private static volatile String testPurchase;

    public final PurchaseListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    // 0 disconnected, 2 connected, 3 closed.
    private int state;

    public BillingClientCore(Context context, PurchaseListener listener) {
        this.listener = listener;
    }

    // For tests only: queryPurchases then reports this product as owned (null clears it).
    public static void setTestPurchase(String productId) {
        testPurchase = productId;
    }

    public void startConnection(ConnectionListener connectionListener) {
        BillingConnection connection = new BillingConnection(this, connectionListener);
        setConnectionState(2);
        main.post(() -> connection.onResult(BillingResults.OK));
    }

    public void endConnection() {
        setConnectionState(3);
    }

    public void setConnectionState(int state) {
        this.state = state;
    }

    // Callers get a List of purchase.PurchaseRecord: there is no store, so it is empty.
    public void queryProductDetails(List<String> productIds, ResponseListener responseListener) {
        respond(responseListener, new ArrayList<PurchaseRecord>());
    }

    // Callers get a List of the owned product ids.
    public void queryPurchases(ResponseListener responseListener) {
        ArrayList<String> owned = new ArrayList<>();
        String productId = testPurchase;
        if (productId != null) {
            owned.add(productId);
        }
        respond(responseListener, owned);
    }

    // There is no purchase screen: the flow ends at once as unavailable and buys nothing.
    public BillingResponse launch(Activity activity, BillingParams params) {
        BillingResponse result = state == 2 ? BillingResults.BILLING_UNAVAILABLE : BillingResults.SERVICE_DISCONNECTED;
        main.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    // Billing telemetry: records nothing.
    public void logResult(int type, BillingResultInfo result) {
    }

    private void respond(ResponseListener responseListener, Object value) {
        BillingResponse result = state == 2 ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
        main.post(() -> responseListener.onResponse(result, value));
    }
}
