// Stand-in for Google Play Billing (com.android.billingclient): PurchasesUpdatedListener.
package billinglistener;

import billing.BillingResponse;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(BillingResponse result, List purchases);
}
