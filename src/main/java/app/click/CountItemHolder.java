/*
 * Row holder that shows a DownloadEntry's count as text, keeping the bound entry in item.
 */
package app.click;

import base.ItemModelBase;

import android.view.View;
import android.widget.TextView;

public final class CountItemHolder extends AbstractItemHolder {
    public TextView labelView;
    public View rootView;

    public CountItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        this.item = (DownloadEntry) model;
        // labelView is not set by the constructor, so it must be assigned before bind or setText
        // throws.
        this.labelView.setText(String.valueOf(this.item.count));
    }
}
