// Stand-in for Google Play Billing (com.android.billingclient): SubscriptionOfferDetails.
package product;

import java.util.List;

public class OfferInfo {
    public String offerToken;
    public Pricing pricing;

    public static class Pricing {
        public List<PriceInfo> phases;
    }
}
