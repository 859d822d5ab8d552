// Stand-in for Google Play Billing (com.android.billingclient): one entry of a product details query.
package purchase;

import product.ProductDetail;

public class PurchaseRecord {
    public ProductDetail detail;
}
