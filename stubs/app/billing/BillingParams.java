// Stand-in for Google Play Billing (com.android.billingclient): BillingFlowParams.
package app.billing;

import app.purchase.params.DefaultParams;

import com.google.android.gms.internal.play_billing.q_2;

import java.util.ArrayList;

public final class BillingParams {
    public boolean packageNameSet;
    public DefaultParams subscriptionParams;
    public ArrayList extraList;
    public q_2 products;

    // The argument is the synthetic marker the builder passes (always 0).
    public BillingParams(int marker) {
    }
}
