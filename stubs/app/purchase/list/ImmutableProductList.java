// Stand-in for Google Play Billing (com.android.billingclient): an immutable list over an array.
package app.purchase.list;

public final class ImmutableProductList<E> extends ProductListHelper<E> {
    private final int size;
    private final Object[] items;

    public ImmutableProductList(int size, Object[] items) {
        this.size = size;
        this.items = items;
    }

    @Override
    public E get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return (E) items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
