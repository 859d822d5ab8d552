/*
 * Row holder for the list dialog. Every row forwards clicks to an ActionClickListener of kind 0
 * that holds this holder and reads item and dialog to update the selection.
 */
package app.ui;

import video.download.tube.player.browse.blion.R;

import app.download.KeyValueFlag;
import recycler.RowHolder;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder extends RowHolder {
    /**
     * Must be set before the row is clicked.
     */
    public KeyValueFlag item;
    public final ListDialog dialog;
    public final View icon;
    public final TextView label;

    public ItemViewHolder(ListDialog listDialog, View itemView) {
        super(itemView);
        this.dialog = listDialog;
        itemView.setOnClickListener(new ActionClickListener(0, this));
        this.icon = itemView.findViewById(R.id.iv_check);
        this.label = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
