package app.click;

import app.ads.OwnerHolder;
import base.ItemModelBase;

import app.util.FileUtils;

import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateItemHolder extends AbstractItemHolder {
    public TextView sizeText;
    public TextView dateText;
    public View container;
    public OwnerHolder owner;
    public View typeBadge;
    public TextView titleText;
    public View menuButton;
    public TextView formatText;

    public DateItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        this.item = (DownloadEntry) model;
        this.titleText.setText(this.item.task.title);
        // The badge is fixed for this row type, whatever the task's category.
        this.typeBadge.setBackgroundResource(2131558421);
        this.formatText.setText(FileUtils.formatLabel(this.item.task.formatCode).toUpperCase());
        this.sizeText.setText(FileUtils.formatSize(this.item.task.size));
        // createdAt is read as epoch milliseconds and shown as year.month.day in the device's
        // default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        this.dateText.setText(dateFormat.format(new Date(this.item.task.createdAt)));
    }
}
