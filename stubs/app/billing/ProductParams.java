// Stand-in for Google Play Billing (com.android.billingclient): BillingFlowParams.ProductDetailsParams.
package app.billing;

import app.handlers.GeneralAdapter;

public final class ProductParams {
    public final ProductDetails details;
    public final String offerToken;

    // The builder keeps the details in primary and the offer token in secondary.
    public ProductParams(GeneralAdapter builder) {
        this.details = (ProductDetails) builder.primary;
        this.offerToken = (String) builder.secondary;
    }
}
