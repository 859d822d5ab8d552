/*
 * Bridges browser events to app features: sendReport turns a detected request into an HttpRecord
 * for DownloadCenter, and showOptionsDialog builds the long-press menu for a link or image. Both
 * use the BrowserManager given at construction, whose context must be an Activity for the dialog
 * cast to succeed.
 */
package app.browse.holder;

import app.downloadengine.DownloadExecutor;
import app.download.DownloadCenter;
import app.download.HttpRecord;
import app.handlers.PopupHolder;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Map;

import eddy.base.common.ListDialog;
import eddy.base.common.MenuItem2;
import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.layer.BrowserManager;

public final class BrowserCallbackImpl implements ReportCallback, TabListener, HostHolder {

    public final BrowserManager manager;
    public BrowserCallbackImpl(BrowserManager manager) {
        this.manager = manager;
    }

    /**
     * Does nothing while DownloadExecutor.SETTING_ENABLE_FEATURE is false. Otherwise the record
     * holds the caller's own headers map, so adding a non-empty cookie under "Cookie" changes the
     * caller's map as well.
     */
    public void sendReport(String fileName, String pageUrl, String url, Map headers, String cookie) {
        if (!DownloadExecutor.SETTING_ENABLE_FEATURE) {
            return;
        }
        // send report
        HttpRecord httpRecord = new HttpRecord();
        httpRecord.name = fileName;
        httpRecord.source = pageUrl;
        httpRecord.url = url;
        httpRecord.headers = headers;
        if (!TextUtils.isEmpty(cookie)) {
            httpRecord.headers.put("Cookie", cookie);
        }
        DownloadCenter.getInstance().addRecord(httpRecord);
    }

    /**
     * long click options
     */
    public void showOptionsDialog(String title, String url, String imageUrl) {
        // options
        final ListDialog dialog = new ListDialog((Activity) manager.context);
        dialog.titleText = manager.context.getString(R.string.link_options);
        final TextView titleView = dialog.titleView;
        if (titleView != null) {
            titleView.setText(dialog.titleText);
        }
        // Ids 1, 2 and 6 are always added, while 3, 4 and 5 depend on which addresses are
        // non-empty; for example an image with no link gives ids 1, 2, 3, 5, 6.
        dialog.addItem(new MenuItem2(1, manager.context.getString(R.string.open_in_webview)));
        dialog.addItem(new MenuItem2(2, manager.context.getString(R.string.open_in_new_window)));
        // The picture's address comes last (LongClickHandler, MessageHandler); the title is not shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            dialog.addItem(new MenuItem2(3, manager.context.getString(R.string.save_image)));
        }
        if (!TextUtils.isEmpty(url)) {
            dialog.addItem(new MenuItem2(4, manager.context.getString(R.string.download_link)));
        }
        if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(imageUrl)) {
            dialog.addItem(new MenuItem2(5, manager.context.getString(R.string.share_link)));
        }
        dialog.addItem(new MenuItem2(6, manager.context.getString(R.string.copy)));
        dialog.show();
        // The callback is assigned after show() and receives this object, both addresses and the
        // fixed values 10 and false.
        dialog.itemCallback = new PopupHolder(this, url, imageUrl, 10, false);
    }
}
