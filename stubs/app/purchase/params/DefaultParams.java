// Stand-in for Google Play Billing (com.android.billingclient): default SubscriptionUpdateParams.
package app.purchase.params;

public final class DefaultParams {
}
