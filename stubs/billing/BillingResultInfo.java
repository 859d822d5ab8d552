// Stand-in for Google Play Billing (com.android.billingclient): BillingResult under its other name.
package billing;

public class BillingResultInfo extends BillingResponse {
    public BillingResultInfo(int code, String message) {
        super(code, message);
    }
}
