package app.receiver;

import app.billing.ProductDetails;

/**
 * The product a billing row sells; consumed when it is already owned, so a tap buys nothing.
 */
public final class PurchaseItemHolder {
    public final ProductDetails details;
    public final boolean consumed;

    public PurchaseItemHolder(ProductDetails details, boolean consumed) {
        this.details = details;
        this.consumed = consumed;
    }
}
