// Stand-in for Google Play Billing (com.android.billingclient): PricingPhase.
package product;

public class PriceInfo {
    public String formatted;
}
