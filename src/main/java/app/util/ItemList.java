/*
 * Wraps a growable list of items together with its owner; iterating an ItemList walks the items in
 * list order.
 */
package app.util;

import app.owner.ItemOwner;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList implements Iterable {
    public final ArrayList items;
    public final ItemOwner owner;

    public ItemList(ItemOwner owner) {
        this.items = new ArrayList();
        this.owner = owner;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
