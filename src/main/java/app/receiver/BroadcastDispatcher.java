/*
 * One BroadcastReceiver class serves many unrelated receivers: the constructor fixes a kind and a
 * target, and onReceive switches on kind to pick a branch that casts target to the type that
 * branch expects. Kind 12 hands the broadcast to handleCommand, which matches a command-bus
 * broadcast against a CommandBus's accepted commands and then updates the owner's views, shows a
 * forced-update dialog or adds a row to a download list. Other branches re-query billing products
 * when the network is connected, forward intents, refresh network state, fan out to registered
 * receivers, or track screen and unlock state. Shared state touched here includes the static
 * ListDialog fields and the DownloadListFragment items list, which is locked while it is changed.
 */
package app.receiver;

import app.sniff.DownloadFragment;
import app.ads.DownloadListFragment;

import app.billing.ProductQuery;

import app.browse.holder.CommandBus;

import app.click.ClickHandler;
import app.click.DownloadItem;
import app.click.MultiHandler;

import app.core.MultiHolder;

import app.device.ReceiverRegistry;
import app.device.ScreenState;

import app.download2.DownloadDbHelper;

import app.downloadengine.DownloadConfig;
import app.downloadengine.EncryptedDownloadTask;
import app.downloadengine.FileDownloadTask;
import app.downloadengine.HlsDownloadTask;

import app.log.Logger;

import store.HistoryStore;

import app.tracker.IntentHandler;
import app.tracker.NetworkMonitor;

import app.ui.ListDialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.manager.p_2;
import com.google.android.gms.internal.ads.F5;
import com.google.android.gms.internal.ads.Ft;
import com.google.android.gms.internal.ads.In;
import com.google.android.gms.internal.ads.b5;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.dG;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.h6;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.internal.ads.no;
import com.google.android.gms.internal.ads.pz;

import gp.BillingViewModel;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import eddy.base.common.BaseActivity;
import eddy.base.common.CustomDialog;

import video.download.tube.player.browse.blion.layer.Bookmark;
import video.download.tube.player.browse.blion.layer.BrowserHome;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.scene.FgtBrowser;

/**
 * Both fields are final, so each instance keeps one branch for its whole life. A target of the
 * wrong type shows up as a ClassCastException only when a broadcast arrives, not at construction.
 */
public final class BroadcastDispatcher extends BroadcastReceiver {
    // Selects which behaviour onReceive runs.
    public final int kind;
    // The object the selected behaviour acts on.
    public final Object target;

    /**
     * Acts only when the action is "action_command_bus", the "command" extra is non-empty and that
     * command appears in commandBus.params. commandBus.kind then fixes the owner type: 0 Bookmark,
     * 1 BrowserHome, 2 AcyMain, 3 DownloadFragment, anything else DownloadListFragment.
     */
    private void handleCommand(Context context, Intent intent) {
        // Declared outside the loop so that, after the scan, i < size shows that an already-listed
        // item was found.
        int i;
        // The cast runs before the action check, so a target that is not a CommandBus fails even
        // on unrelated broadcasts.
        CommandBus commandBus = (CommandBus) this.target;
        if (TextUtils.equals(intent.getAction(), "action_command_bus")) {
            String stringExtra = intent.getStringExtra("command");
            if (!TextUtils.isEmpty(stringExtra)) {
                // A linear scan of the accepted commands; a null array accepts nothing, and with
                // duplicate entries only the first match runs, because of the return below.
                String[] commands = commandBus.params;
                if (commands != null) {
                    for (String command : commands) {
                        if (TextUtils.equals(stringExtra, command)) {
                            // Read once for all branches; it may be null, so only the branches
                            // that need it check it.
                            BaseBundle bundleExtra = intent.getBundleExtra("params");
                            switch (commandBus.kind) {
                                case 0: {
                                    Bookmark bookmark = (Bookmark) commandBus.owner;
                                    // Other commands accepted by a Bookmark owner fall through and
                                    // change nothing.
                                    if (TextUtils.equals(stringExtra, "cmd_bus_favorite_update")) {
                                        // The favorites are reloaded before the visibility switch,
                                        // so the switch reflects the fresh query; a null or empty
                                        // result shows the empty view.
                                        bookmark.favorites = (ArrayList) MultiHolder.getInstance().execute(new HistoryStore(22));
                                        // The adapter is notified before the visibility switch, so
                                        // the list view it drives already holds the new data when
                                        // it becomes visible.
                                        bookmark.adapter.notifyDataSetChanged();
                                        ArrayList favorites = bookmark.favorites;
                                        if (favorites != null && !favorites.isEmpty()) {
                                            bookmark.emptyView.setVisibility(View.GONE);
                                            bookmark.listView.setVisibility(View.VISIBLE);
                                            // This break only leaves the switch; control then
                                            // reaches the return after it.
                                            break;
                                        }
                                        bookmark.emptyView.setVisibility(View.VISIBLE);
                                        bookmark.listView.setVisibility(View.GONE);
                                    }
                                    break;
                                }
                                case 1:
                                    // The value 8 is View.GONE, so the ad container is hidden
                                    // after a subscription purchase; a null container is skipped.
                                    if (TextUtils.equals(stringExtra, "cmd_bus_purchase_subscription")) {
                                        View view = ((BrowserHome) commandBus.owner).adContainer;
                                        if (view != null) {
                                            view.setVisibility(8);
                                            break;
                                        }
                                    }
                                    break;
                                case 2:
                                    // With a null bundle nothing loads; with a bundle, the "url"
                                    // value is passed on even when it is absent and therefore
                                    // null.
                                    if (TextUtils.equals(stringExtra, "cmd_bus_open_browser_url")) {
                                        if (bundleExtra != null) {
                                            ((AcyMain) commandBus.owner).browser.browserManager.loadUrl(bundleExtra.getString("url"));
                                            break;
                                        }
                                    } else if (TextUtils.equals(stringExtra, "cmd_bus_update_app")) {
                                        // The share button is shown only when a home page exists,
                                        // but the menu's update badge is shown in every case.
                                        FgtBrowser fgtBrowser = ((AcyMain) commandBus.owner).browser;
                                        BrowserHome browserHome = fgtBrowser.browserManager.home;
                                        if (browserHome != null) {
                                            browserHome.shareButton.setVisibility(View.VISIBLE);
                                        }
                                        fgtBrowser.mainMenu.updateBadge.setVisibility(View.VISIBLE);
                                        break;
                                    } else if (TextUtils.equals(stringExtra, "cmd_bus_force_update_app")) {
                                        AcyMain acyMain = (AcyMain) commandBus.owner;
                                        BaseActivity baseActivity = acyMain.self;
                                        // The handler is created lazily on the main looper, so the
                                        // delayed post below runs on the UI thread.
                                        if (ListDialog.handler == null) {
                                            ListDialog.handler = new Handler(Looper.getMainLooper());
                                        }
                                        // The dialog is built only once and kept in a static
                                        // field, so repeated force-update commands reuse it. It
                                        // cannot be dismissed by back or an outside touch.
                                        if (ListDialog.current == null) {
                                            ListDialog listDialog = new ListDialog(baseActivity);
                                            listDialog.listener = new ClickHandler(27, listDialog);
                                            listDialog.list = baseActivity;
                                            listDialog.b.setCancelable(false);
                                            listDialog.b.setCanceledOnTouchOutside(false);
                                            ListDialog.current = listDialog;
                                        }
                                        // When the dialog is already marked shown, the command
                                        // does nothing.
                                        if (!ListDialog.shown) {
                                            BaseActivity ownerActivity = (BaseActivity) ListDialog.current.list;
                                            // A finishing or destroyed activity cannot host a
                                            // dialog.
                                            if (ownerActivity == null || ownerActivity.isFinishing() || ownerActivity.isDestroyed()) {
                                                // The activity is gone, so drop the dialog state.
                                                ListDialog.shown = false;
                                                // Clearing the static fields makes the next
                                                // force-update command build a new dialog for a live
                                                // activity.
                                                ListDialog.current = null;
                                                ListDialog.handler = null;
                                                break;
                                            } else {
                                                // The placeholder runnable is posted 1000 ms later
                                                // on the main-looper handler.
                                                ListDialog.handler.postDelayed(ListDialog.placeholder, 1000);
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                // Same behaviour as kind 1, but for a DownloadFragment owner's ad
                                // container.
                                case 3:
                                    if (TextUtils.equals(stringExtra, "cmd_bus_purchase_subscription")) {
                                        View view2 = ((DownloadFragment) commandBus.owner).adContainer;
                                        if (view2 != null) {
                                            view2.setVisibility(8);
                                            break;
                                        }
                                    }
                                    break;
                                default:
                                    // The add-download path needs a bundle carrying an "id" and a
                                    // non-null items list; otherwise it leaves through the break
                                    // below.
                                    if (TextUtils.equals(stringExtra, "cmd_bus_add_download")) {
                                        ((DownloadListFragment) commandBus.owner).items.size();
                                        if (bundleExtra != null) {
                                            ArrayList items = ((DownloadListFragment) commandBus.owner).items;
                                            if (items != null) {
                                                // The whole check-and-insert runs under the list's
                                                // monitor, so other code that locks the same list
                                                // cannot interleave between the duplicate scan and
                                                // the add.
                                                synchronized (items) {
                                                    // Bundle.getInt returns 0 when "id" is missing, and
                                                    // that value goes to the query as is. A null config
                                                    // skips the insert.
                                                    int downloadId = bundleExtra.getInt("id");
                                                    DownloadConfig config = DownloadDbHelper.getInstance().queryById(downloadId);
                                                    if (config != null) {
                                                        String key = config.ident;
                                                        ArrayList currentItems = ((DownloadListFragment) commandBus.owner).items;
                                                        int size = currentItems.size();
                                                        // Duplicates are matched by ident, and rows whose
                                                        // task is null are skipped. Example: with rows
                                                        // [header, A, B] and a key equal to B's ident, the
                                                        // loop stops at i = 2, which is below size 3, so
                                                        // nothing is added.
                                                        for (i = 0; i < size; i++) {
                                                            DownloadConfig downloadConfig = ((DownloadItem) currentItems.get(i)).task;
                                                            if (downloadConfig != null && downloadConfig.ident.compareTo(key) == 0) {
                                                                break;
                                                            }
                                                        }
                                                        // The download is already listed.
                                                        if (i < size) {
                                                            break;
                                                        }
                                                        DownloadItem downloadItem = new DownloadItem();
                                                        // Types 101 and 102 use view type 1 and start a task
                                                        // only for category 2001 (plain) or 2002
                                                        // (encrypted); any other category leaves config.task
                                                        // unchanged. Type 103 uses view type 3 with an HLS
                                                        // task. Every other type uses view type 2 with a
                                                        // plain file task.
                                                        switch (config.type) {
                                                            case 101:
                                                            case 102:
                                                                downloadItem.viewType = 1;
                                                                switch (config.category) {
                                                                    case 2001: {
                                                                        // The plain and encrypted tasks report through the
                                                                        // fragment's downloadHandler, while the HLS task
                                                                        // below uses its downloadListener instead.
                                                                        FileDownloadTask fileTask = new FileDownloadTask(((DownloadListFragment) commandBus.owner).downloadHandler, config);
                                                                        config.task = fileTask;
                                                                        fileTask.start();
                                                                        break;
                                                                    }
                                                                    case 2002: {
                                                                        EncryptedDownloadTask encryptedTask = new EncryptedDownloadTask(((DownloadListFragment) commandBus.owner).downloadHandler, config);
                                                                        config.task = encryptedTask;
                                                                        encryptedTask.start();
                                                                        break;
                                                                    }
                                                                    default:
                                                                        break;
                                                                }
                                                                break;
                                                            case 103: {
                                                                downloadItem.viewType = 3;
                                                                DownloadListFragment page = (DownloadListFragment) commandBus.owner;
                                                                HlsDownloadTask hlsTask = new HlsDownloadTask(config, page.downloadListener);
                                                                config.task = hlsTask;
                                                                hlsTask.start();
                                                                // Only HLS tasks are also passed to the static
                                                                // register, after start.
                                                                HlsDownloadTask.register(hlsTask);
                                                                break;
                                                            }
                                                            default: {
                                                                downloadItem.viewType = 2;
                                                                FileDownloadTask fileTask = new FileDownloadTask(((DownloadListFragment) commandBus.owner).downloadHandler, config);
                                                                config.task = fileTask;
                                                                fileTask.start();
                                                                break;
                                                            }
                                                        }
                                                        // The list row keeps the config, which now refers to
                                                        // its running task, so later scans can match its
                                                        // ident.
                                                        downloadItem.task = config;
                                                        ((DownloadListFragment) commandBus.owner).items.size();
                                                        ((DownloadListFragment) commandBus.owner).items.add(1, downloadItem);
                                                        ((DownloadListFragment) commandBus.owner).items.size();
                                                        // When a pending header row exists, its count grows
                                                        // by one per inserted download.
                                                        if (((DownloadListFragment) commandBus.owner).pendingHeader != null) {
                                                            DownloadItem pendingHeader = ((DownloadListFragment) commandBus.owner).pendingHeader;
                                                            pendingHeader.count++;
                                                        }
                                                        ((DownloadListFragment) commandBus.owner).adapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // Reached only when the command is not cmd_bus_add_download;
                                    // it hides the list owner's container (8 is View.GONE).
                                    if (TextUtils.equals(stringExtra, "cmd_bus_purchase_subscription")) {
                                        View view3 = ((DownloadListFragment) commandBus.owner).container;
                                        if (view3 != null) {
                                            view3.setVisibility(8);
                                            break;
                                        }
                                    }
                                    break;
                            }
                            // After the first matching command has been handled, the method
                            // returns whichever branch ran.
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each case casts target to its own type. Kind 12 is the command bus, and any value not
        // listed, including negatives, goes to the default.
        switch (this.kind) {
            case 0: {
                // The string "connectivity" is the Context.CONNECTIVITY_SERVICE name. A missing
                // manager or a disconnected network skips the query.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        BillingViewModel billingViewModel = (BillingViewModel) this.target;
                        // The same three product ids are requested on every connected broadcast.
                        ArrayList productIds = new ArrayList();
                        productIds.add("fast_vd_week");
                        productIds.add("fast_vd_month");
                        productIds.add("fast_vd_three");
                        // The query is configured to connect, fetch product details and fetch
                        // purchases, and then started. Each connected broadcast replaces the view
                        // model's previous query reference with a new one.
                        ProductQuery productQuery = new ProductQuery(billingViewModel.application);
                        productQuery.productIds = productIds;
                        productQuery.autoConnect = true;
                        productQuery.queryDetails = true;
                        productQuery.queryPurchases = true;
                        productQuery.start();
                        billingViewModel.productQuery = productQuery;
                        productQuery.listener = new MultiHandler(6, billingViewModel);
                    }
                }
                return;
            }
            case 1:
                // A null intent is ignored; otherwise the whole intent goes to the handler.
                if (intent != null) {
                    IntentHandler intentHandler = (IntentHandler) this.target;
                    intentHandler.handleIntent(intent);
                    return;
                }
                return;
            case 2:
                if (intent != null && intent.getAction() != null) {
                    // Only connectivity-change actions count. The monitor's current state is read
                    // fresh and pushed through update.
                    if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                        Logger.get().debug(NetworkMonitor.TAG, "Network broadcast stringExtra");
                        NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                        networkMonitor.update(networkMonitor.currentState());
                        return;
                    }
                    return;
                }
                return;
            case 3: {
                ReceiverRegistry receiverRegistry = (ReceiverRegistry) this.target;
                // Holding the registry's lock keeps other synchronized users of the registry out
                // while matching and dispatch run.
                synchronized (receiverRegistry) {
                    ArrayList matchingReceivers = new ArrayList();
                    // Matches are collected into a separate list first and called afterwards, so
                    // the receivers run outside the map iteration but still under the lock.
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) receiverRegistry.receivers).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            matchingReceivers.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = matchingReceivers.size();
                    for (int i = 0; i < size; i++) {
                        ((BroadcastReceiver) matchingReceivers.get(i)).onReceive(context, intent);
                    }
                }
                return;
            }
            case 4: {
                ScreenState screenState = (ScreenState) this.target;
                // USER_PRESENT sets the flag and SCREEN_OFF clears it. SCREEN_ON and any other
                // action leave it unchanged, so turning the screen on alone does not mark it
                // unlocked.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    screenState.unlocked = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    screenState.unlocked = false;
                }
                return;
            }
            case 5: {
                p_2 connectivityReceiver = (p_2) this.target;
                p_2.g.execute(new com.bumptech.glide.manager.o(connectivityReceiver, 2));
                return;
            }
            case 6:
                ((F5) this.target).c();
                return;
            case 7:
                ((h6) this.target).c(3);
                return;
            case 8:
                ((ep) this.target).a.execute(new In(this, 4, context));
                return;
            case 9: {
                Ft screenTracker = (Ft) this.target;
                // getAction() must be non-null here, or the equals call throws. Actions other than
                // screen off and on are ignored.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    screenTracker.a(true, screenTracker.c);
                    screenTracker.b = true;
                    return;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screenTracker.a(false, screenTracker.c);
                    screenTracker.b = false;
                    return;
                } else {
                    return;
                }
            }
            case 10:
                // Only the audio-becoming-noisy action reaches the target; all others return at
                // once.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((dq) this.target).b(new b5(9));
                    return;
                }
                return;
            case 11:
                // The sticky broadcast replayed at registration is skipped, so only broadcasts
                // sent after registration are handled.
                if (!isInitialStickyBroadcast()) {
                    no broadcastOwner = (no) this.target;
                    broadcastOwner.c(dG.c(context, intent, (kn) broadcastOwner.i, (hp) broadcastOwner.h));
                    return;
                }
                return;
            case 12:
                // All command-bus logic lives in handleCommand, which requires a CommandBus
                // target.
                handleCommand(context, intent);
                return;
            default:
                ((ce) this.target).m();
                return;
        }
    }

    /**
     * The type of target must match the branch selected by kind.
     */
    public BroadcastDispatcher(int kind, Object target) {
        // Nothing is checked here; a mismatch surfaces only in onReceive.
        this.kind = kind;
        this.target = target;
    }

    public BroadcastDispatcher() {
        // The no-argument form is fixed to kind 9, with the static Ft.d as its target.
        this.kind = 9;
        this.target = Ft.d;
    }

    public BroadcastDispatcher(pz parent, dq noisyListener) {
        // The parent argument is not stored; only the listener is kept, as the kind-10 target.
        this.kind = 10;
        this.target = noisyListener;
    }
}
