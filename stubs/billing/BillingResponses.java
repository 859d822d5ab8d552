// Stand-in for Google Play Billing (com.android.billingclient): shared BillingResult values under another name.
package billing;

public final class BillingResponses {
    public static final BillingResponse serviceTimeout = BillingResults.SERVICE_TIMEOUT;
}
