/*
 * Row holder for an active download. bind shows the name, a format label, a type badge and, when a
 * task exists, its progress, speed and state. updateState sets the pause or resume icon, clears
 * texts and toggles the spinner for state codes 1001 to 1003. It reads the bound item, so it can
 * run again after bind as the state changes.
 */
package app.click;

import video.download.tube.player.browse.blion.R;

import app.ads.DownloadHandler;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadTask;
import base.ItemModelBase;

import app.util.FileUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import video.download.tube.player.browse.blion.widget.ProgressIndicator;

public final class ProgressItemHolder extends AbstractItemHolder {
    public TextView sizeView;
    public TextView speedView;
    public ImageView optionsIcon;
    public ProgressBar progressBar;
    public DownloadHandler handler;
    public View rootView;
    public View markView;
    public TextView titleView;
    public View moreButton;
    public ProgressIndicator progressIndicator;
    public TextView timeView;

    public ProgressItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        DownloadEntry entry = (DownloadEntry) model;
        ImageView icon = this.optionsIcon;
        ProgressIndicator indicator = this.progressIndicator;
        TextView detail = this.speedView;
        TextView info = this.sizeView;
        View badge = this.markView;
        TextView format = this.timeView;
        this.item = entry;
        this.titleView.setText(entry.task.name);
        // The spinner is hidden first; only updateState with 1003 shows it again.
        this.progressBar.setVisibility(View.GONE);
        DownloadConfig config = this.item.task;
        int code = config.format;
        // Format code 0 shows the upper-cased suffix (suffix "mp4" shows "MP4"), and a null suffix
        // leaves the old text. Category 2002 shows M3U8, and any other code uses formatLabel.
        if (code == 0) {
            String fileType = config.suffix;
            if (fileType != null) {
                format.setText(fileType.toUpperCase());
            }
        } else if (config.category == 2002) {
            format.setText("M3U8");
        } else {
            format.setText(FileUtils.formatLabel(code).toUpperCase());
        }

        code = this.item.task.type;
        // Types other than 101, 102 and 106 leave the badge as it was.
        if (code == 101) {
            badge.setBackgroundResource(R.mipmap.badge_video);
        } else if (code == 102) {
            badge.setBackgroundResource(R.mipmap.badge_audio);
        } else if (code == 106) {
            badge.setBackgroundResource(R.mipmap.badge_file);
        }

        DownloadTask task = this.item.task.task;
        if (task != null) {
            info.setText(task.getProgressText());
            detail.setText(task.getSpeedText());
            indicator.setProgress(task.getProgress());
            this.updateState(task.getState());
        } else {
            info.setText("");
            detail.setText("");
            indicator.setProgress(0.0F);
            this.moreButton.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.ic_download_resume);
        }
    }

    public final void updateState(int state) {
        TextView info = this.sizeView;
        TextView detail = this.speedView;
        View button = this.moreButton;
        ImageView icon = this.optionsIcon;
        // A state other than 1001, 1002 or 1003 changes nothing.
        if (state == 1001) {
            button.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.ic_pause);
        } else if (state == 1002) {
            button.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.ic_download_resume);
            detail.setText("");
            // For category 2002 the size text is cleared as well as the speed.
            if (this.item.task.category == 2002) {
                info.setText("");
            }
        } else if (state == 1003) {
            // 1003 hides the button and icon and shows the spinner that bind hid.
            info.setText("");
            detail.setText("");
            this.progressBar.setVisibility(View.VISIBLE);
            button.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.INVISIBLE);
        }

    }
}
