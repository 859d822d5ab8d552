// Stand-in for Google Play Billing (com.android.billingclient): a query's response listener.
package billingresponse;

import billing.BillingResponse;

public interface ResponseListener {
    void onResponse(BillingResponse result, Object value);
}
