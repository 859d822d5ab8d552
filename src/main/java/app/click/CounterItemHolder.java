package app.click;

import app.ads.DownloadCallback;
import base.ItemModelBase;

import android.view.View;
import android.widget.TextView;

public final class CounterItemHolder extends AbstractItemHolder {
    public DownloadCallback callback;
    public TextView countText;
    public View container;
    public View actionButton;

    public CounterItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        // Unlike CountItemHolder, the entry is not stored in item, so item keeps any earlier
        // value.
        DownloadEntry entry = (DownloadEntry) model;
        this.countText.setText(String.valueOf(entry.count));
    }
}
