package app.receiver;

import product.ProductDetail;

/**
 * One subscription product as the billing screen lists it: title, price text (id) and description
 * (icon), built by MainTask from the product details.
 */
public final class ReceiverItem {
    public boolean pending;
    public String price;
    public String id;
    public String title;
    public String icon;
    public ProductDetail detail;
}
