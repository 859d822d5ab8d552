/*
 * Receives the ListDialog and the MenuItem2 of a tapped row.
 */
package eddy.base.common;

public interface ItemClickCallback {
    void onItemClick(ListDialog dialog, MenuItem2 item);
}
