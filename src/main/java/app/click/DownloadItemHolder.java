/*
 * Row holder for a detected TaskItem. bind shows the DownloadItem's file name, plus either its
 * title or the key of the first enabled quality option. It wires the info view's click listener
 * and shows the divider only when quality options exist.
 */
package app.click;

import app.download.KeyValueFlag;
import base.ItemHolderBase;
import base.ItemModelBase;
import tabs.TabHolder;

import android.view.View;
import android.widget.TextView;

public final class DownloadItemHolder extends ItemHolderBase {
    public View actionView;
    public View primaryButton;
    public TaskItem task;
    public TabHolder pageActions;
    public View.OnClickListener clickListener;
    public View optionsButton;
    public View rootView;
    public TextView titleView;
    public View markView;
    public View infoView;
    public TextView sizeView;
    public View dividerView;

    public DownloadItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        View arrow = this.dividerView;
        View button = this.infoView;
        TaskItem item = (TaskItem) model;
        this.task = item;
        this.titleView.setText(item.item.fileName);
        // The title is shown first and is replaced below if an enabled option is found. For
        // example, options [720p off, 1080p on] show 1080p, and with none enabled the title stays.
        this.sizeView.setText(this.task.item.title);
        int i;
        if (this.task.item.items != null && !this.task.item.items.isEmpty()) {
            for (i = 0; i < this.task.item.items.size(); ++i) {
                KeyValueFlag quality = (KeyValueFlag) this.task.item.items.get(i);
                if (quality.enabled) {
                    this.sizeView.setText(quality.key);
                    break;
                }
            }

            button.setOnClickListener(this.clickListener);
            arrow.setVisibility(View.VISIBLE);
        } else {
            // Clearing the listener stops a listener set by an earlier bind from staying active on
            // a row that has no options.
            button.setOnClickListener(null);
            arrow.setVisibility(View.GONE);
        }

    }
}
