// Stand-in for Google Play Billing (com.android.billingclient): BillingClientStateListener.
package billinglistener;

import billing.BillingResponse;

public interface ConnectionListener {
    void onSuccess(BillingResponse result);

    void onFailure(BillingResponse result);
}
