package app.click;

import app.ads.OwnerHolder;
import base.ItemModelBase;

import app.util.FileUtils;

import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ExtItemHolder extends AbstractItemHolder {
    public TextView sizeText;
    public TextView dateText;
    public View container;
    public OwnerHolder owner;
    public View typeBadge;
    public TextView titleText;
    public View menuButton;
    public TextView formatText;

    public ExtItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ItemModelBase model) {
        this.item = (DownloadEntry) model;
        this.titleText.setText(this.item.task.title);
        // The badge is fixed for this row type, whatever the task's category.
        this.typeBadge.setBackgroundResource(2131558417);
        // Shows the part after the first dot, upper-cased.
        this.formatText.setText(this.item.task.fileType.toUpperCase().substring(this.item.task.fileType.indexOf(".") + 1));
        this.sizeText.setText(FileUtils.formatSize(this.item.task.size));
        // createdAt is read as epoch milliseconds and shown as year.month.day in the default time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        this.dateText.setText(dateFormat.format(new Date(this.item.task.createdAt)));
    }
}
