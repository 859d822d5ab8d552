package app.click;

import app.ads.OwnerHolder;
import app.download3.DownloadExecutor;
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
    public TextView formatText;
    public TextView sizeText;
    public TextView dateText;
    public View container;
    public OwnerHolder owner;
    public View typeBadge;
    public TextView titleText;
    public View menuButton;
    public ImageView thumbnail;

    public ThumbItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        this.item = (DownloadEntry) model;
        this.titleText.setText(this.item.task.title);
        // The badge is fixed for this row type, whatever the task's category.
        this.typeBadge.setBackgroundResource(2131558432);
        this.formatText.setText(FileUtils.formatLabel(this.item.task.formatCode).toUpperCase());
        this.sizeText.setText(FileUtils.formatSize(this.item.task.size));
        ImageView image = this.thumbnail;
        // The image comes from the saved file, fileName under DownloadExecutor.outputDir, not from
        // a stored thumbnail path.
        n0_2.a(image.getContext(), new File(DownloadExecutor.outputDir, this.item.task.fileName).getAbsolutePath(), image);
        // createdAt is read as epoch milliseconds and shown as year.month.day in the default time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        this.dateText.setText(dateFormat.format(new Date(this.item.task.createdAt)));
    }
}
