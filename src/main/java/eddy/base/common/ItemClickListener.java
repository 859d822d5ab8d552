/*
 * Row click handler built by ListDialog.refreshItems for one MenuItem2; it reads itemCallback at
 * click time, so a callback set after the rows exist still gets clicks, and null makes taps do
 * nothing.
 */
package eddy.base.common;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ListDialog listDialog;
    public final MenuItem2 item;

   public ItemClickListener(ListDialog listDialog, MenuItem2 item) {
        this.listDialog = listDialog;
        this.item = item;
    }

    public final void onClick(View v) {
       ListDialog listDialog = this.listDialog;
        ItemClickCallback cb = listDialog.itemCallback;
        if (cb != null) {
            cb.onItemClick(listDialog, this.item);
        }
    }
}
