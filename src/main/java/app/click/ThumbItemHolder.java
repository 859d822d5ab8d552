/*
 * Row holder for a finished video entry. bind sets the video badge, name, format label, size and
 * date, and loads a preview image from the downloaded file itself.
 */
package app.click;

import video.download.tube.player.browse.blion.R;

import app.ads.OwnerHolder;
import app.downloadengine.DownloadExecutor;
import base.ItemModelBase;

import app.util.FileUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.n0_2;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ThumbItemHolder extends AbstractItemHolder {
    public TextView extView;
    public TextView sizeView;
    public TextView timeView;
    public View rootView;
    public OwnerHolder ownerHolder;
    public View markView;
    public TextView titleView;
    public View moreButton;
    public ImageView thumbView;

    public ThumbItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        this.item = (DownloadEntry) model;
        // name is used both as the title and to rebuild the file path below, so the title must
        // match the saved file's base name.
        this.titleView.setText(this.item.task.name);
        this.markView.setBackgroundResource(R.mipmap.badge_video);
        this.extView.setText(FileUtils.formatLabel(this.item.task.format).toUpperCase());
        this.sizeView.setText(FileUtils.formatSize(this.item.task.length));
        // For example, name "clip" gives the absolute path of downloadDir/clip.mp4.
        ImageView image = this.thumbView;
        // The image comes from the saved file, name + ".mp4" under DownloadExecutor.downloadDir, not from
        // a stored thumbnail path.
        n0_2.a(image.getContext(), new File(DownloadExecutor.downloadDir, this.item.task.name + ".mp4").getAbsolutePath(), image);
        // lastModified is read as epoch milliseconds and shown as year.month.day in the default time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        this.timeView.setText(dateFormat.format(new Date(this.item.task.lastModified)));
    }
}
