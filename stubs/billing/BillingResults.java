// Stand-in for Google Play Billing (com.android.billingclient): shared BillingResult values.
package billing;

public final class BillingResults {
    public static final BillingResultInfo OK = new BillingResultInfo(0, "");
    public static final BillingResultInfo SERVICE_DISCONNECTED = new BillingResultInfo(-1, "Service connection is disconnected.");
    public static final BillingResultInfo SERVICE_TIMEOUT = new BillingResultInfo(-3, "Timeout communicating with service.");
    public static final BillingResultInfo BILLING_UNAVAILABLE = new BillingResultInfo(3, "Google Play Store is not available.");
}
