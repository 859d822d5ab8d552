package app.click;

import app.ads.DownloadHandler;
import app.download3.DownloadConfig;
import app.download3.DownloadTask;
import base.ItemModelBase;

import app.util.FileUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import video.download.tube.player.browse.blion.widget.ProgressIndicator;

public final class ProgressItemHolder extends AbstractItemHolder {
    public TextView infoText;
    public TextView detailText;
    public ImageView stateIcon;
    public ProgressBar loadingBar;
    public DownloadHandler handler;
    public View container;
    public View typeBadge;
    public TextView titleText;
    public View stateButton;
    public ProgressIndicator progressIndicator;
    public TextView formatText;

    public ProgressItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        DownloadEntry entry = (DownloadEntry) model;
        ImageView icon = this.stateIcon;
        ProgressIndicator indicator = this.progressIndicator;
        TextView detail = this.detailText;
        TextView info = this.infoText;
        View badge = this.typeBadge;
        TextView format = this.formatText;
        this.item = entry;
        this.titleText.setText(entry.task.title);
        this.loadingBar.setVisibility(8);
        DownloadConfig config = this.item.task;
        int code = config.formatCode;
        // Code 0 falls back to fileType, and a null fileType leaves the text unchanged. Stream
        // type 2002 is labelled M3U8 whatever its nonzero code.
        if (code == 0) {
            String fileType = config.fileType;
            if (fileType != null) {
                format.setText(fileType.toUpperCase());
            }
        } else if (config.streamType == 2002) {
            format.setText("M3U8");
        } else {
            format.setText(FileUtils.formatLabel(code).toUpperCase());
        }

        code = this.item.task.category;
        // Categories other than 101, 102 and 106 keep the previous background.
        if (code == 101) {
            badge.setBackgroundResource(2131558432);
        } else if (code == 102) {
            badge.setBackgroundResource(2131558421);
        } else if (code == 106) {
            badge.setBackgroundResource(2131558417);
        }

        DownloadTask task = this.item.task.downloadTask;
        if (task != null) {
            info.setText(task.getName());
            detail.setText(task.getUrl());
            indicator.setProgress(task.getProgress());
            this.updateState(task.getState());
        } else {
            info.setText("");
            detail.setText("");
            indicator.setProgress(0.0F);
            this.stateButton.setVisibility(0);
            icon.setVisibility(0);
            icon.setImageResource(2131558430);
        }
    }

    /**
     * Only states 1001, 1002 and 1003 change the views. In 1003 the button and icon become
     * INVISIBLE (4), which keeps their space while the loading bar shows.
     */
    public final void updateState(int state) {
        TextView info = this.infoText;
        TextView detail = this.detailText;
        View button = this.stateButton;
        ImageView icon = this.stateIcon;
        if (state == 1001) {
            button.setVisibility(0);
            icon.setVisibility(0);
            icon.setImageResource(2131558455);
        } else if (state == 1002) {
            button.setVisibility(0);
            icon.setVisibility(0);
            icon.setImageResource(2131558430);
            detail.setText("");
            // For 2002 streams the info text is cleared too.
            if (this.item.task.streamType == 2002) {
                info.setText("");
            }
        } else if (state == 1003) {
            info.setText("");
            detail.setText("");
            this.loadingBar.setVisibility(0);
            button.setVisibility(4);
            icon.setVisibility(4);
        }

    }
}
