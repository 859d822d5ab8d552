package app.click;

import app.download.KeyValueFlag;
import base.ItemHolderBase;
import base.ItemModelBase;
import app.webview.compat.DelegatingAdapter;

import app.util.FileUtils;

import android.view.View;
import android.widget.TextView;

public final class TaskItemHolder extends ItemHolderBase {
    public View qualityButton;
    public TextView qualityText;
    public View qualityArrow;
    public View actionButton;
    public View menuButton;
    public View divider;
    public ClickHandler clickListener;
    public View container;
    public TaskItem taskItem;
    public DelegatingAdapter adapter;
    public View typeBadge;
    public TextView nameText;
    public View iconView;
    public TextView formatText;

    public TaskItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        View arrow = this.qualityArrow;
        View button = this.qualityButton;
        TextView format = this.formatText;
        View badge = this.typeBadge;
        TextView quality = this.qualityText;
        this.taskItem = (TaskItem) model;
        // Only flags 101 gets the first badge; every other value gets the second.
        if (this.taskItem.download.flags == 101) {
            badge.setBackgroundResource(2131558432);
        } else {
            badge.setBackgroundResource(2131558421);
        }

        this.nameText.setText(this.taskItem.download.fileName);
        int state = this.taskItem.download.state;
        // Only states 2001 and 2002 set the format and quality texts; for other states both keep
        // their previous text.
        if (state == 2001) {
            format.setText(FileUtils.formatLabel(this.taskItem.download.count));
            quality.setText(this.taskItem.download.title);
        } else if (state == 2002) {
            format.setText("M3U8");
            quality.setText(this.taskItem.download.title);
        }

        int i;
        // With options the button is clickable and the arrow VISIBLE (0); without them the
        // listener is cleared and the arrow GONE (8).
        if (this.taskItem.download.items != null && !this.taskItem.download.items.isEmpty()) {
            for (i = 0; i < this.taskItem.download.items.size(); ++i) {
                KeyValueFlag option = (KeyValueFlag) this.taskItem.download.items.get(i);
                if (option.enabled) {
                    quality.setText(option.key);
                    break;
                }
            }

            button.setOnClickListener(this.clickListener);
            arrow.setVisibility(0);
        } else {
            button.setOnClickListener((View.OnClickListener) null);
            arrow.setVisibility(8);
        }

    }
}
