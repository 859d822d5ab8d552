// Stand-in for Google Play Billing (com.android.billingclient): ProductDetails with its display texts.
package product;

import app.billing.ProductDetails;

public class ProductDetail extends ProductDetails {
    // The title ("Plan (App name)"), the product type and the description.
    public String name;
    public String price;
    public String icon;
}
