/*
 * Runs one of several deferred actions chosen by taskType, casting param1 and param2 to the types
 * that action needs. The actions are: queueing a sniffed download, refreshing the row of an
 * updated download task, delivering a loaded typeface, finishing a scheduled job, running an
 * operation and then releasing a resource, or turning purchase records into product items for the
 * billing view model. The casts are unchecked, so callers must pair type and parameters correctly;
 * a mismatch surfaces as ClassCastException only when run executes.
 */
package app.main.handlers;

import app.download.DownloadItem;

import app.ads.DownloadListFragment;
import app.ads.DownloadCallback;
import app.sniff.DownloadFragment;

import app.click.AbstractItemHolder;
import app.click.ImageItemHolder;
import app.click.MultiHandler;
import app.click.TaskItem;

import app.downloadengine.DownloadConfig;

import app.receiver.ReceiverItem;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import util.Releasable;

import font.FontCallback;

import gp.BillingViewModel;

import database.DatabaseFileUtil;

import billing.ServiceBinder;

import purchase.PurchaseRecord;

import product.OfferInfo;
import product.PriceInfo;
import product.ProductDetail;

import java.util.ArrayList;
import java.util.List;

import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * 通用主任务运行器
 * 可以处理多种类型的任务
 * 使用int类型的type字段标识任务类型
 */
public final class MainTask implements Runnable {
    /** 任务类型标识 */
    public final int taskType;
    /** 任务参数1 */
    public final Object param1;
    /** 任务参数2 */
    public final Object param2;

    /**
     * Argument order is (param1, type, param2); nothing is validated at construction.
     */
    public MainTask(Object param1, int type, Object param2) {
        this.taskType = type;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public final void run() {
        AcyMain mainActivity;
        switch (taskType) {
            case 0:
                // 将嗅探到的下载项加入待处理列表
                SubscribeObserver observer = (SubscribeObserver) param1;
                DownloadItem download = (DownloadItem) param2;

                mainActivity = observer.activity;

                // Ensures the download fragment is shown, then scans its pending list. An entry
                // with the same url as the new download counts as a duplicate and the download is
                // dropped; TextUtils.equals also treats two null urls as equal.
                AcyMain.showDownloadFragment(mainActivity);
                DownloadFragment fragment = mainActivity.downloadFragment;
                ArrayList<TaskItem> pendingItems = fragment.pendingItems;
                boolean isDuplicate = false;

                for (int i = 0; i < pendingItems.size(); i++) {
                    if (TextUtils.equals(((TaskItem) pendingItems.get(i)).item.url, download.url)) {
                        isDuplicate = true;
                        break;
                    }
                }

                // 如果不是重复项
                if (!isDuplicate) {
                    TaskItem newTask = new TaskItem();
                    // Flags 101 and 102 use view type 1 and 103 uses view type 2; any other flag
                    // returns from run without adding anything or refreshing the adapter.
                    switch (download.flags) {
                        case 101:
                        case 102:
                            newTask.viewType = 1;
                            break;
                        case 103:
                            newTask.viewType = 2;
                            break;
                        default:
                            return;
                    }
                    // 设置下载项
                    newTask.item = download;
                    // 将任务添加到待处理列表
                    pendingItems.add(0, newTask);
                    // 刷新适配器
                    fragment.adapter.refresh();

                    // The sniff listener, when set, receives the new pending count, for example 4
                    // after adding to a list of 3.
                    SniffListener listener = fragment.listener;
                    if (listener != null) {
                        listener.onSniffCountChanged(pendingItems.size());
                    }
                }
                break;
            case 1:
                // 任务状态更新
                DownloadCallback callback = (DownloadCallback) param1;
                DownloadConfig task = (DownloadConfig) param2;
                DownloadListFragment completedFragment = callback.list;
                ArrayList<app.click.DownloadItem> items = completedFragment.items;

                if (items != null && items.size() > 0) {
                    for (int i = 0; i < completedFragment.items.size(); i++) {
                        app.click.DownloadItem item = (app.click.DownloadItem) completedFragment.items.get(i);
                        DownloadConfig config = item.task;
                        // Matches by reference identity rather than equality. Only the first
                        // matching item is refreshed, and only when its holder is an
                        // ImageItemHolder.
                        if (config != null && config == task) {
                            // 获取视图
                            AbstractItemHolder view = DownloadListFragment.findViewForItem(completedFragment, item);
                            if (view instanceof ImageItemHolder) {
                                ((ImageItemHolder) view).updateInfo();
                            }
                            break;
                        }
                    }
                }
                break;
            case 2:
                // 字体加载回调通知
                FontCallback callbackWrapper = (FontCallback) param1;
                Typeface tf = (Typeface) param2;
                callbackWrapper.onTypefaceReady(tf);
                break;
            case 3:
                // 通知任务完成
                JobService jobService = (JobInfoSchedulerService) param1;
                JobParameters params = (JobParameters) param2;
                // Passing false to jobFinished tells the JobService that the finished job does not
                // need rescheduling.
                jobService.jobFinished(params, false);
                break;
            case 4:
                // 执行操作后释放资源
                Releasable releasable = (Releasable) param1;
                Runnable operation = (Runnable) param2;
                // release runs even if the operation throws, and the exception still propagates
                // after release.
                try {
                    operation.run();
                } finally {
                    releasable.release();
                }
                break;
            default:
                // 将购买查询结果转换为商品列表并发布
                DatabaseFileUtil databaseFileUtil = (DatabaseFileUtil) param1;
                List<PurchaseRecord> purchases = (List<PurchaseRecord>) param2;
                MultiHandler handler = ((ServiceBinder) databaseFileUtil.binder).handler;

                // A new list is built on each call and published as a whole, so an empty purchase
                // list publishes an empty list to productLiveData.
                ArrayList<ReceiverItem> list = new ArrayList<>();

                for (PurchaseRecord purchase : purchases) {

                    ProductDetail details = purchase.detail;

                    ReceiverItem item = new ReceiverItem();
                    item.pending = true;
                    item.price = details.price;

                    item.pending = false;
                    // The item id is the formatted price of the first pricing phase of the
                    // product's first offer.
                    item.id = ((PriceInfo) ((OfferInfo) details.offers.get(0)).pricing.phases.get(0)).formatted;
                    String name = details.name;

                    // 去掉名称中括号及其后的内容
                    if (name.contains("(")) {
                        // Example: the name "Premium (Monthly)" becomes "Premium ", the text
                        // before the first "(" with its trailing space kept.
                        name = name.substring(0, name.indexOf("("));
                    }

                    item.title = name;
                    item.icon = details.icon;
                    item.detail = details;
                    list.add(item);
                }
                ((BillingViewModel) handler.target).productLiveData.setValue(list);
                break;
        }
    }
}
