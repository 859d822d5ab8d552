package app.click;

import app.download.KeyValueFlag;
import base.ItemHolderBase;
import base.ItemModelBase;
import tabs.TabHolder;

import android.view.View;
import android.widget.TextView;

/**
 * Row for a TaskItem whose DownloadItem may carry quality options.
 */
public final class DownloadItemHolder extends ItemHolderBase {
    public View actionButton;
    public View menuButton;
    public TaskItem taskItem;
    public TabHolder tabHolder;
    public ClickHandler clickListener;
    public View divider;
    public View container;
    public TextView nameText;
    public View iconView;
    public View qualityButton;
    public TextView qualityText;
    public View qualityArrow;

    public DownloadItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        View arrow = this.qualityArrow;
        View button = this.qualityButton;
        TaskItem item = (TaskItem) model;
        this.taskItem = item;
        this.nameText.setText(item.download.fileName);
        // The title is shown first and is replaced by the key of the first enabled option, if
        // there is one.
        this.qualityText.setText(this.taskItem.download.title);
        int i;
        if (this.taskItem.download.items != null && !this.taskItem.download.items.isEmpty()) {
            for (i = 0; i < this.taskItem.download.items.size(); ++i) {
                KeyValueFlag quality = (KeyValueFlag) this.taskItem.download.items.get(i);
                if (quality.enabled) {
                    this.qualityText.setText(quality.key);
                    break;
                }
            }

            // A recycled holder keeps the last listener, so it is set or cleared on every bind; 0
            // is VISIBLE and 8 is GONE.
            button.setOnClickListener(this.clickListener);
            arrow.setVisibility(0);
        } else {
            button.setOnClickListener((View.OnClickListener) null);
            arrow.setVisibility(8);
        }

    }
}
