package app.purchase;

import app.purchase.model.ProductWrapper;

import java.util.function.Predicate;

/**
 * Matches the product with the given id. Kind 0, the only one built, compares product ids.
 */
public final class SkuFilter implements Predicate<ProductWrapper> {
    public final String productId;
    public final int kind;

    public SkuFilter(String productId, int kind) {
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public boolean test(ProductWrapper wrapper) {
        return productId.equals(wrapper.details.productId);
    }
}
