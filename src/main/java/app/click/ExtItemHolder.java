/*
 * Row holder for a generic file entry. bind sets the file badge and shows the name, the extension
 * taken from suffix, the formatted length and the last-modified date.
 */
package app.click;

import video.download.tube.player.browse.blion.R;

import app.ads.OwnerHolder;
import base.ItemModelBase;

import app.util.FileUtils;

import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ExtItemHolder extends AbstractItemHolder {
    public TextView sizeView;
    public TextView timeView;
    public View rootView;
    public OwnerHolder ownerHolder;
    public View markView;
    public TextView titleView;
    public View moreButton;
    public TextView extView;

    public ExtItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        // suffix must be non-null. ".mp3" shows "MP3" and "a.b.c" shows "B.C". A suffix with no
        // dot is shown whole, because indexOf returns -1 and substring then starts at 0.
        this.item = (DownloadEntry) model;
        this.titleView.setText(this.item.task.name);
        this.markView.setBackgroundResource(R.mipmap.badge_file);
        // Shows the part after the first dot, upper-cased.
        this.extView.setText(this.item.task.suffix.toUpperCase().substring(this.item.task.suffix.indexOf(".") + 1));
        this.sizeView.setText(FileUtils.formatSize(this.item.task.length));
        // lastModified is read as epoch milliseconds and shown as year.month.day in the default time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        this.timeView.setText(dateFormat.format(new Date(this.item.task.lastModified)));
    }
}
