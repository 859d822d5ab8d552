package app.click;

import base.ItemModelBase;

import android.view.View;
import android.widget.TextView;

public final class CountItemHolder extends AbstractItemHolder {
    public TextView countText;
    public View container;

    public CountItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        // Kept in item so later calls can read the bound entry; count is shown as decimal text.
        this.item = (DownloadEntry) model;
        this.countText.setText(String.valueOf(this.item.count));
    }
}
