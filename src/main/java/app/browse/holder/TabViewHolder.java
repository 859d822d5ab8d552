/*
 * Holds one tab row with its title text and close icon; the whole row and the close icon share a
 * kind 10 ClickHandler that receives this holder. TabListAdapter sets the tab field on each bind,
 * so a click sees the tab the row currently shows.
 */
package app.browse.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ClickHandler;
import recycler.RowHolder;

/**
 * @see TabListAdapter
 */
public final class TabViewHolder extends RowHolder {
    public BrowserView tab;
    public final TabSheet sheet;
    public final View itemView;
    public final TextView titleView;
    public final ImageView closeView;

    public TabViewHolder(TabSheet sheet, View view) {
        super(view);
        this.sheet = sheet;
        ClickHandler clickHandler = new ClickHandler(10, this);
        this.itemView = view;
        this.titleView = (TextView) view.findViewById(video.download.tube.player.browse.blion.R.id.title);
        this.closeView = (ImageView) view.findViewById(video.download.tube.player.browse.blion.R.id.close);
        view.setOnClickListener(clickHandler);
        this.closeView.setOnClickListener(clickHandler);
    }
}
