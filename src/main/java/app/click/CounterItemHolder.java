/*
 * Row holder that shows a DownloadEntry's count as text.
 */
package app.click;

import app.ads.DownloadCallback;
import base.ItemModelBase;

import android.view.View;
import android.widget.TextView;

public final class CounterItemHolder extends AbstractItemHolder {
    public DownloadCallback callback;
    public TextView labelView;
    public View rootView;
    public View moreButton;

    public CounterItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        // Unlike the other entry holders, bind does not store the entry in item, so item keeps
        // whatever was set before.
        DownloadEntry entry = (DownloadEntry) model;
        this.labelView.setText(String.valueOf(entry.count));
    }
}
