/*
 * Row holder for a TaskItem. bind picks a video or audio badge from flags and shows the file name.
 * It also shows a format label and quality text chosen by the item's state. The quality text is
 * then overridden by the first enabled option, and the info click is enabled only when options
 * exist.
 */
package app.click;

import video.download.tube.player.browse.blion.R;

import app.download.KeyValueFlag;
import base.ItemHolderBase;
import base.ItemModelBase;
import app.webview.compat.DelegatingAdapter;

import app.util.FileUtils;

import android.view.View;
import android.widget.TextView;

public final class TaskItemHolder extends ItemHolderBase {
    public View infoView;
    public TextView sizeView;
    public View dividerView;
    public View actionView;
    public View primaryButton;
    public View secondaryButton;
    public View.OnClickListener clickListener;
    public View rootView;
    public TaskItem task;
    public DelegatingAdapter pageActions;
    public View markView;
    public TextView titleView;
    public View optionsButton;
    public TextView statusView;

    public TaskItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        View arrow = this.dividerView;
        View button = this.infoView;
        TextView format = this.statusView;
        View badge = this.markView;
        TextView quality = this.sizeView;
        this.task = (TaskItem) model;
        // Any flags value other than 101 gets the audio badge.
        if (this.task.item.flags == 101) {
            badge.setBackgroundResource(R.mipmap.badge_video);
        } else {
            badge.setBackgroundResource(R.mipmap.badge_audio);
        }

        this.titleView.setText(this.task.item.fileName);
        int state = this.task.item.state;
        // State 2001 labels the format from count through formatLabel, and 2002 shows M3U8. For
        // other states both texts keep what they showed before, and quality may still change
        // below. VideoUrlResolver.parseResponse sets state 2001 and count 1001.
        if (state == 2001) {
            format.setText(FileUtils.formatLabel(this.task.item.count));
            quality.setText(this.task.item.title);
        } else if (state == 2002) {
            format.setText("M3U8");
            quality.setText(this.task.item.title);
        }

        int i;
        if (this.task.item.items != null && !this.task.item.items.isEmpty()) {
            for (i = 0; i < this.task.item.items.size(); ++i) {
                KeyValueFlag option = (KeyValueFlag) this.task.item.items.get(i);
                if (option.enabled) {
                    // Only the first enabled option is shown; later enabled ones are ignored.
                    quality.setText(option.key);
                    break;
                }
            }

            button.setOnClickListener(this.clickListener);
            arrow.setVisibility(View.VISIBLE);
        } else {
            // Clearing the listener stops a listener from an earlier bind from staying on a row
            // without options.
            button.setOnClickListener(null);
            arrow.setVisibility(View.GONE);
        }

    }
}
