/*
 * Base row holder for list rows whose model is a DownloadEntry, kept in item.
 */
package app.click;

import android.view.View;

import base.ItemHolderBase;

public abstract class AbstractItemHolder extends ItemHolderBase {
    public DownloadEntry item;

    public AbstractItemHolder(View itemView) {
        super(itemView);
    }
}
