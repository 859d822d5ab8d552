// Stand-in for Google Play Billing (com.android.billingclient): BillingResult.
package billing;

public class BillingResponse {
    // a = response code (0 OK, 3 billing unavailable, -1 service disconnected, -3 timeout), b = debug message.
    public final int a;
    public final String b;

    public BillingResponse(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
