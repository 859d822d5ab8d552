// Stand-in for Google Play Billing (com.android.billingclient): the shared empty immutable list.
package app.purchase.list;

public final class ProductHelpers {
    public static final ProductListHelper EMPTY = new ImmutableProductList(0, new Object[0]);
}
