package app.purchase.model;

import app.billing.ProductDetails;

/**
 * One product the billing manager can sell, with its loaded details.
 */
public final class ProductWrapper {
    public final ProductDetails details;

    public ProductWrapper(ProductDetails details) {
        this.details = details;
    }
}
