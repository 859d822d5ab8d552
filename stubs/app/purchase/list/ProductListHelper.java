// Stand-in for Google Play Billing (com.android.billingclient): its shaded immutable list.
package app.purchase.list;

import java.util.AbstractList;

public abstract class ProductListHelper<E> extends AbstractList<E> {
}
