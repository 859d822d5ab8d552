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

    public TabViewHolder(TabSheet sheet, View v) {
        super(v);
        this.sheet = sheet;
        ClickHandler clickHandler = new ClickHandler(10, this);
        this.itemView = v;
        ImageView imageView = (ImageView) v.findViewById(video.download.tube.player.browse.blion.R.id.favicon);
        TextView textView = (TextView) v.findViewById(video.download.tube.player.browse.blion.R.id.title);
        this.titleView = textView;
        ImageView imageView2 = (ImageView) v.findViewById(video.download.tube.player.browse.blion.R.id.close);
        this.closeView = imageView2;
        v.setOnClickListener(clickHandler);
        imageView2.setOnClickListener(clickHandler);
    }
}
