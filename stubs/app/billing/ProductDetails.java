// Stand-in for Google Play Billing (com.android.billingclient): ProductDetails.
package app.billing;

import org.json.JSONObject;

import java.util.List;

import product.OfferInfo;

public class ProductDetails {
    public String productId;
    public JSONObject json;
    // Subscription offers, each with its offer token and pricing phases.
    public List<OfferInfo> offers;
    public OneTimeOffer oneTimeOffer;

    public OneTimeOffer getOfferDetails() {
        return oneTimeOffer;
    }

    public static class OneTimeOffer {
        public String token;
    }
}
