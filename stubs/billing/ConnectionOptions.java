// Stand-in for Google Play Billing (com.android.billingclient): connection options (none are used).
package billing;

public final class ConnectionOptions {
}
