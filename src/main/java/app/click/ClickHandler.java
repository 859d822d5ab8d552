/*
 * Routes clicks from many screens of the browser and downloader through one `View.OnClickListener`
 * whose integer `action` decides how the stored `target` is cast and which branch runs. Codes 0 to
 * 7 handle download rows: sniffed items waiting in `DownloadFragment`, tasks in progress, HLS
 * tasks and finished audio, video and other files. Codes 8 to 28 call a private method each, for
 * the browser home, tabs, main menu, about, history, settings, purchases, search, address bar,
 * bottom bar and small dialogs; any other code treats the target as an `InputDialog`. The handler
 * keeps no state of its own: every effect goes through the target's fields, static singletons such
 * as `CLAudioPlayer.instance`, `DownloadDbHelper` and `MultiHolder`, or callbacks such as
 * `ActionHandler` and `GeneralAdapter`. Whoever creates an instance must pair each code with a
 * target of the matching type, or the cast fails when the view is clicked.
 */
package app.click;

import video.download.tube.player.browse.blion.R;

import app.core.MultiHolder;

import app.browse.holder.BrowserCallbackImpl;
import app.browse.holder.BrowserView;
import app.browse.holder.CommandBus;
import app.browse.holder.FragmentHolder;
import app.browse.holder.HostHolder;
import app.browse.holder.ItemMenuClickListener;
import app.browse.holder.ItemViewHolder;
import app.browse.holder.MenuAction;
import app.browse.holder.OpenTarget;
import app.browse.holder.TabListener;
import app.browse.holder.TabSheet;
import app.browse.holder.TabViewHolder;

import app.ads.DownloadCallback;
import app.sniff.DownloadFragment;
import app.ads.DownloadHandler;
import app.ads.DownloadListFragment;
import app.ads.OwnerHolder;
import app.ads.ResourceRequest;
import app.ads.SearchSubmitAltHolder;

import app.ui.BottomBarListener;
import app.ui.InputDialog;
import app.ui.InputListener;
import app.ui.ListDialog;
import app.ui.LoadingDialog;
import app.ui.MessageDialog2;
import app.ui.PrivacyDialog;
import app.ui.Refreshable;
import ui.AddressListener;

import app.ui2.ActionHandler;
import app.util2.AppUtils;
import app.webview.compat.DelegatingAdapter;

import app.downloadengine.DownloadConfig;
import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadOpenHelper;
import app.downloadengine.DownloadExecutor;
import app.downloadengine.DownloadTask;
import app.downloadengine.HlsDownloadTask;

import app.handlers.GeneralAdapter;
import app.handlers.PopupHolder;

import app.main.handlers.HistoryIdHolder;
import app.main.handlers.HistoryViewHolder;
import app.main.handlers.MainListener;
import app.main.handlers.SniffListener;

import app.receiver.BillingHolder;
import app.receiver.PurchaseItemHolder;

import tabs.TabHolder;
import app.browse.holder.ItemAdapter;
import pages.SearchFragment;
import app.store.ByteRequest;
import app.task.IntRequest;
import history.HistoryItem;
import app.url.UrlCheck;
import app.color.ColorUtils;
import app.download.DownloadItem;

import app.purchase.BillingManager;
import app.purchase.SkuFilter;
import app.purchase.model.ProductWrapper;
import app.purchase.list.ImmutableProductList;
import app.purchase.list.ProductHelpers;
import app.purchase.list.ProductListHelper;
import app.purchase.params.DefaultParams;
import app.billing.BillingParams;
import app.billing.ProductDetails;
import app.billing.ProductParams;

import com.google.android.gms.internal.ads.Lq;
import com.google.android.gms.internal.ads.e0_2;
import com.google.android.gms.internal.play_billing.q_2;

import eddy.base.common.ActivityLauncher;
import eddy.base.common.BaseActivity;
import eddy.base.common.CLApp;
import eddy.base.common.MenuItem2;
import eddy.base.media.CLAudioPlayer;

import gp.BillingActivity;
import gp.BillingViewModel;

import j$.util.Collection$_EL;
import j$.util.Optional;
import j$.util.stream.Stream;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import video.download.tube.player.browse.blion.layer.BrowserHome;
import video.download.tube.player.browse.blion.layer.BrowserManager;
import video.download.tube.player.browse.blion.layer.MainMenu;
import video.download.tube.player.browse.blion.primary.AcyAbout;
import video.download.tube.player.browse.blion.primary.AcyHistory;
import video.download.tube.player.browse.blion.primary.AcyLivePlayer;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.AcyPlayer;
import video.download.tube.player.browse.blion.primary.AcySetting;
import video.download.tube.player.browse.blion.scene.FgtBrowser;
import video.download.tube.player.browse.blion.widget.AddressBar;
import video.download.tube.player.browse.blion.widget.BottomBar;

/**
 * One instance is built per role, with a fixed action code and target, and the same instance can
 * serve every child view of that target because each branch compares the clicked view against the
 * target's fields by reference.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Stored as `Object` and cast only inside `onClick`, so a target of the wrong type is not
     * caught when the listener is built; it throws `ClassCastException` on the first click.
     */
    public final Object target;
    /**
     * Selects a case in `onClick`; codes outside 0 to 28 all fall to the default branch, which
     * expects an `InputDialog`.
     */
    public final int action;

    /**
     * Arguments come action first, then target, as in `new ClickHandler(28, dlg)` in
     * `onAboutClick`.
     */
    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Within each case, a click on a view that matches none of the compared fields simply returns,
     * so extra views sharing this listener have no effect.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Case 0 serves a sniffed-item row whose `pageActions` is a `TabHolder` that owns
                // the `DownloadFragment` showing `pendingItems`.
                DownloadItemHolder downloadItemHolder = (DownloadItemHolder) this.target;
                // A tap on the whole row opens `AcyLivePlayer` with the item's name, its path as
                // the uri, and its request headers.
                if (view == downloadItemHolder.rootView) {
                    DownloadFragment screen = (DownloadFragment) downloadItemHolder.pageActions.owner;
                    TaskItem task = downloadItemHolder.task;
                    Context context = screen.activity;
                    DownloadItem item = task.item;
                    String name = item.fileName;
                    String uri = item.path;
                    // The header map becomes a JSON string so it can travel as a plain string
                    // extra, which the player can turn back into headers.
                    String header = AppUtils.mapToJson(item.requestHeaders);
                    Intent intent = new Intent(context, AcyLivePlayer.class);
                    intent.putExtra("name", name);
                    intent.putExtra("uri", uri);
                    intent.putExtra("header", header);
                    context.startActivity(intent);
                    return;
                } else if (view == downloadItemHolder.actionView) {
                    // The rename dialog reports its result to `ActionHandler` code 3 with the
                    // clicked view; the chained assignment stores the current file name in
                    // `dialog.text` and also prefills the input field.
                    InputDialog dialog = new InputDialog((BaseActivity) view.getContext(), new ActionHandler(this, 3, view));
                    String fileName = dialog.text = downloadItemHolder.task.item.fileName;
                    TextView input = dialog.input;
                    // The input is only prefilled when the dialog already exposes its field;
                    // `dialog.text` is set either way.
                    if (input != null) {
                        input.setText(fileName);
                    }
                    dialog.show();
                    return;
                } else if (view == downloadItemHolder.infoView) {
                    TaskItem qualityTask = downloadItemHolder.task;
                    // The list dialog shows the item's `items` as its header, and choices go to
                    // `GeneralAdapter` code 2 together with this task.
                    ListDialog qualityDialog = new ListDialog((Activity) view.getContext(), new GeneralAdapter(this, 2, qualityTask));
                    qualityDialog.header = downloadItemHolder.task.item.items;
                    qualityDialog.show();
                    return;
                } else if (view == downloadItemHolder.optionsButton) {
                    TabHolder removeHolder = downloadItemHolder.pageActions;
                    if (removeHolder != null) {
                        TaskItem removedTask = downloadItemHolder.task;
                        DownloadFragment removePage = (DownloadFragment) removeHolder.owner;
                        ArrayList<TaskItem> list = removePage.pendingItems;
                        // The index is found before removal so the adapter loses the same row; for
                        // `pendingItems` [A, B, C], removing B gives index 1 and `removeAt(1)`,
                        // which keeps both lists aligned. `remove(Object)` drops the first equal
                        // element, which is the one `indexOf` found.
                        int index = list.indexOf(removedTask);
                        // An item that is no longer in the list (index -1) leaves both lists and
                        // the count unchanged.
                        if (index != -1) {
                            list.remove(removedTask);
                            removePage.adapter.list.removeAt(index);
                            SniffListener listener = removePage.listener;
                            if (listener != null) {
                                // The listener receives the new size; for [A, B, C] minus B it
                                // gets 2.
                                listener.onSniffCountChanged(list.size());
                            }
                            // Removing the last pending item closes the whole fragment instead of
                            // showing an empty list.
                            if (list.size() == 0) {
                                removePage.closeFragment();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (view == downloadItemHolder.primaryButton) {
                    TabHolder primaryHolder = downloadItemHolder.pageActions;
                    if (primaryHolder != null) {
                        TaskItem primaryTask = downloadItemHolder.task;
                        DownloadFragment primaryPage = (DownloadFragment) primaryHolder.owner;
                        // When `c_2.g()` is true and `c_2.f(activity)` returns 2, the primary
                        // action waits for the `mobile_data_warning` dialog, whose answer goes to
                        // `GeneralAdapter` code 7 on the holder; otherwise `removeTask` runs at
                        // once.
                        if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(primaryPage.activity) == 2) {
                            // If `isContextAlive` reports false, the click does nothing: no dialog
                            // and no removal.
                            if (DownloadFragment.isContextAlive(primaryPage.activity)) {
                                try {
                                    MessageDialog2 mobileDataDialog = new MessageDialog2(primaryPage.activity, new GeneralAdapter(primaryHolder, 7, primaryTask));
                                    mobileDataDialog.setMessage(primaryPage.activity.getString(R.string.mobile_data_warning));
                                    mobileDataDialog.show();
                                    return;
                                } catch (Exception e) {
                                    // Any exception while building or showing the dialog falls
                                    // back to the direct `removeTask`, so the click still takes
                                    // effect.
                                    primaryHolder.removeTask(primaryTask);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            primaryHolder.removeTask(primaryTask);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // Case 1 mirrors case 0 for rows whose `pageActions` is a `DelegatingAdapter` with
                // the `DownloadFragment` as its `target`; rename reports to `ActionHandler` code 2
                // and the list dialog to `GeneralAdapter` code 3.
                TaskItemHolder taskItemHolder = (TaskItemHolder) this.target;
                if (view == taskItemHolder.actionView) {
                    InputDialog renameDialog = new InputDialog((BaseActivity) view.getContext(), new ActionHandler(this, 2, view));
                    String taskFileName = renameDialog.text = taskItemHolder.task.item.fileName;
                    TextView renameInput = renameDialog.input;
                    if (renameInput != null) {
                        renameInput.setText(taskFileName);
                    }
                    renameDialog.show();
                    return;
                } else if (view == taskItemHolder.infoView) {
                    TaskItem optionsItem = taskItemHolder.task;
                    ListDialog optionsDialog = new ListDialog((Activity) view.getContext(), new GeneralAdapter(this, 3, optionsItem));
                    optionsDialog.header = taskItemHolder.task.item.items;
                    optionsDialog.show();
                    return;
                } else if (view == taskItemHolder.optionsButton) {
                    // Removal keeps the same order as in case 0: find the index, drop the task
                    // from `pendingItems`, drop the same row from the adapter, report the count,
                    // and close the fragment when the list is empty.
                    DelegatingAdapter removeAdapter = taskItemHolder.pageActions;
                    if (removeAdapter != null) {
                        TaskItem removedItem = taskItemHolder.task;
                        DownloadFragment removeScreen = (DownloadFragment) removeAdapter.target;
                        ArrayList<TaskItem> pendingList = removeScreen.pendingItems;
                        int removeIndex = pendingList.indexOf(removedItem);
                        if (removeIndex != -1) {
                            pendingList.remove(removedItem);
                            removeScreen.adapter.list.removeAt(removeIndex);
                            SniffListener countListener = removeScreen.listener;
                            if (countListener != null) {
                                countListener.onSniffCountChanged(pendingList.size());
                            }
                            if (pendingList.size() == 0) {
                                removeScreen.closeFragment();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (view == taskItemHolder.secondaryButton) {
                    // The secondary button plays the item; audio stays on the current screen while
                    // video opens `AcyPlayer`.
                    DelegatingAdapter playAdapter = taskItemHolder.pageActions;
                    if (playAdapter != null) {
                        TaskItem playItem = taskItemHolder.task;
                        DownloadFragment playScreen = (DownloadFragment) playAdapter.target;
                        DownloadItem playDownload = playItem.item;
                        if (playDownload.flags == 102) {
                            // Audio goes to the floating player instead of the video screen
                            String audioName = playDownload.fileName;
                            String audioPath = playDownload.path;
                            Map audioHeaders = playDownload.requestHeaders;
                            // `CLAudioPlayer.instance` is a static view; when it is null nothing
                            // plays, but the fragment below is still closed.
                            View playerView = CLAudioPlayer.instance;
                            if (playerView != null) {
                                playerView.setVisibility(View.VISIBLE);
                                CLAudioPlayer.instance.setMediaTitle(audioName);
                                CLAudioPlayer player = CLAudioPlayer.instance;
                                // The player state is only changed when parsing yields a Uri;
                                // otherwise the title is updated but the old media stays.
                                Uri audioUri = Uri.parse(audioPath);
                                if (audioUri != null) {
                                    player.mediaUri = audioUri;
                                    player.headers = audioHeaders;
                                    // Removing pending message 1 before sending a new one leaves a
                                    // single queued play request, so rapid taps load only the last
                                    // chosen item.
                                    player.handler.removeMessages(1);
                                    player.handler.obtainMessage(1, 0, 0).sendToTarget();
                                }
                            }
                            // Only the audio path closes the download fragment, so the floating
                            // player is visible; the video path leaves the fragment open behind
                            // the new activity.
                            playScreen.closeFragment();
                            return;
                        }
                        Context playContext = playScreen.activity;
                        String playName = playDownload.fileName;
                        String playUri = playDownload.path;
                        String playHeader = AppUtils.mapToJson(playDownload.requestHeaders);
                        Intent playIntent = new Intent(playContext, AcyPlayer.class);
                        playIntent.putExtra("name", playName);
                        playIntent.putExtra("uri", playUri);
                        playIntent.putExtra("header", playHeader);
                        playContext.startActivity(playIntent);
                        return;
                    }
                    return;
                } else if (view != taskItemHolder.primaryButton) {
                    return;
                } else {
                    DelegatingAdapter startAdapter = taskItemHolder.pageActions;
                    if (startAdapter != null) {
                        TaskItem startItem = taskItemHolder.task;
                        DownloadFragment fragment = (DownloadFragment) startAdapter.target;
                        // Same gate as case 0: the warning dialog answers through `GeneralAdapter`
                        // code 6, and the direct path and the exception fallback both call
                        // `showRetryDialog` with the item.
                        if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(fragment.activity) == 2) {
                            if (DownloadFragment.isContextAlive(fragment.activity)) {
                                try {
                                    MessageDialog2 startMobileDataDialog = new MessageDialog2(fragment.activity, new GeneralAdapter(startAdapter, 6, startItem));
                                    startMobileDataDialog.setMessage(fragment.activity.getString(R.string.mobile_data_warning));
                                    startMobileDataDialog.show();
                                    return;
                                } catch (Exception e) {
                                    startAdapter.showRetryDialog(startItem);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            startAdapter.showRetryDialog(startItem);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 2:
                // Case 2 serves an in-progress row from `DownloadListFragment`, whose entry wraps
                // a `DownloadConfig` that in turn holds the live `DownloadTask`.
                ProgressItemHolder progressItemHolder = (ProgressItemHolder) this.target;
                if (view == progressItemHolder.rootView) {
                    DownloadConfig playTask = progressItemHolder.item.task;
                    int playType = playTask.type;
                    // Type 101 opens `AcyPlayer` with the config's URL and headers, type 102 hands
                    // them to the floating audio player, and any other type ignores the row tap.
                    if (playType == 101) {
                        Context videoContext = view.getContext();
                        DownloadConfig videoTask = progressItemHolder.item.task;
                        String videoName = videoTask.name;
                        String videoUri = videoTask.url;
                        String videoHeader = AppUtils.mapToJson(videoTask.request);
                        Intent videoIntent = new Intent(videoContext, AcyPlayer.class);
                        videoIntent.putExtra("name", videoName);
                        videoIntent.putExtra("uri", videoUri);
                        videoIntent.putExtra("header", videoHeader);
                        videoContext.startActivity(videoIntent);
                        return;
                    } else if (playType == 102) {
                        String audioTitle = playTask.name;
                        String audioUrl = playTask.url;
                        // The raw `HashMap` goes to the audio player without JSON conversion,
                        // because no Intent sits in between.
                        HashMap audioRequest = playTask.request;
                        View audioView = CLAudioPlayer.instance;
                        if (audioView != null) {
                            audioView.setVisibility(View.VISIBLE);
                            CLAudioPlayer.instance.setMediaTitle(audioTitle);
                            CLAudioPlayer audioPlayer = CLAudioPlayer.instance;
                            Uri parsedAudioUri = Uri.parse(audioUrl);
                            if (parsedAudioUri != null) {
                                audioPlayer.mediaUri = parsedAudioUri;
                                audioPlayer.headers = audioRequest;
                                audioPlayer.handler.removeMessages(1);
                                audioPlayer.handler.obtainMessage(1, 0, 0).sendToTarget();
                            }
                        }
                        return;
                    } else {
                        return;
                    }
                } else if (view == progressItemHolder.moreButton) {
                    // The overflow menu only appears when the row has a `DownloadHandler`.
                    DownloadHandler rowHandler = progressItemHolder.handler;
                    if (rowHandler != null) {
                        DownloadEntry menuEntry = progressItemHolder.item;
                        DownloadListFragment menuPage = rowHandler.list;
                        ArrayList<MenuItem2> menuItems = new ArrayList<>();
                        int kind = menuEntry.viewType;
                        // Only view types 1 and 2 get a menu; a row of any other type ignores the
                        // tap.
                        if (kind == 1 || kind == 2) {
                            int state = menuEntry.task.task.getState();
                            // The first entry depends on the task state: 1001 adds pause with id
                            // 1, 1002 adds resume with id 2, and any other state shows no menu at
                            // all. For state 1002 the ids are 2, 3, 4, 5 and 6.
                            if (state == 1001) {
                                menuItems.add(new MenuItem2(1, menuPage.activity.getString(R.string.pause)));
                            } else if (state != 1002) {
                                return;
                            } else {
                                menuItems.add(new MenuItem2(2, menuPage.activity.getString(R.string.resume)));
                            }
                            menuItems.add(new MenuItem2(3, menuPage.activity.getString(R.string.delete)));
                            menuItems.add(new MenuItem2(4, menuPage.activity.getString(R.string.share)));
                            menuItems.add(new MenuItem2(5, menuPage.activity.getString(R.string.copy_link)));
                            menuItems.add(new MenuItem2(6, menuPage.activity.getString(R.string.menu_cancel)));
                            // The dialog's `tag` holds the entry's `DownloadConfig`, and its
                            // `itemCallback` gets `ActionHandler` code 10 with the entry, so the
                            // picked id can be applied to this task.
                            menuPage.progressDialog.tag = menuEntry.task;
                            menuPage.progressDialog.setItems(menuItems);
                            menuPage.progressDialog.itemCallback = new ActionHandler(rowHandler, 10, menuEntry);
                            menuPage.progressDialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (view != progressItemHolder.optionsIcon) {
                    return;
                } else {
                    // Each link of entry, config and task is checked, because a row can be bound
                    // before its task exists.
                    DownloadEntry toggleEntry = progressItemHolder.item;
                    if (toggleEntry == null) {
                        return;
                    }
                    DownloadConfig toggleConfig = toggleEntry.task;
                    if (toggleConfig == null) {
                        return;
                    }
                    DownloadTask downloadTask = toggleConfig.task;
                    if (downloadTask == null) {
                        return;
                    }
                    int toggleState = downloadTask.getState();
                    // State 1002 starts the task, after the warning dialog when the `c_2` check
                    // matches, with `MultiHandler(0, task)` answering it; state 1001 stops it; any
                    // other state ignores the tap.
                    if (toggleState == 1002) {
                        if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(view.getContext()) == 2) {
                            MessageDialog2 toggleDialog = new MessageDialog2((Activity) view.getContext(), new MultiHandler(0, downloadTask));
                            toggleDialog.setMessage(view.getContext().getString(R.string.mobile_data_warning));
                            toggleDialog.show();
                            return;
                        }
                        downloadTask.start();
                        return;
                    } else if (toggleState == 1001) {
                        downloadTask.stop();
                        return;
                    } else {
                        return;
                    }
                }
            case 3:
                // Case 3 serves HLS rows; row taps, toggle, prepare and menu each read the task
                // through `item.task.task`.
                ImageItemHolder imageItemHolder = (ImageItemHolder) this.target;
                if (view == imageItemHolder.rootView) {
                    DownloadTask liveTask = imageItemHolder.item.task.task;
                    // A task that is not an `HlsDownloadTask` ignores the row tap.
                    if ((liveTask instanceof HlsDownloadTask)) {
                        HlsDownloadTask hlsTask = (HlsDownloadTask) liveTask;
                        // A cancelled task, or one being converted, cannot be opened or restarted
                        // from the row.
                        if (hlsTask.cancelled || hlsTask.converting) {
                            return;
                        }
                        // If the state is not 1001, the task is started before the live player
                        // opens; in state 1001 the player opens straight away. On the warning path
                        // only the dialog appears, and `PopupHolder` code 2 handles the answer.
                        if (hlsTask.state != 1001) {
                            if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(view.getContext()) == 2) {
                                MessageDialog2 liveDialog = new MessageDialog2((Activity) view.getContext(), new PopupHolder(this, hlsTask, view, 2, false));
                                liveDialog.setMessage(view.getContext().getString(R.string.mobile_data_warning));
                                liveDialog.show();
                                return;
                            }
                            hlsTask.start();
                            Context liveContext = view.getContext();
                            String ident = imageItemHolder.item.task.ident;
                            Intent liveIntent = new Intent(liveContext, AcyLivePlayer.class);
                            // The live player receives the config's `ident`, not a URL, unlike the
                            // players opened from cases 0 to 2.
                            liveIntent.putExtra("ident", ident);
                            liveContext.startActivity(liveIntent);
                            return;
                        }
                        Context openContext = view.getContext();
                        String openIdent = imageItemHolder.item.task.ident;
                        Intent openIntent = new Intent(openContext, AcyLivePlayer.class);
                        openIntent.putExtra("ident", openIdent);
                        openContext.startActivity(openIntent);
                        return;
                    }
                    return;
                } else if (view == imageItemHolder.toggleIcon) {
                    DownloadEntry hlsEntry = imageItemHolder.item;
                    if (hlsEntry == null) {
                        return;
                    }
                    DownloadConfig hlsConfig = hlsEntry.task;
                    if (hlsConfig == null) {
                        return;
                    }
                    DownloadTask hlsToggleTask = hlsConfig.task;
                    if (hlsToggleTask == null) {
                        return;
                    }
                    int hlsState = hlsToggleTask.getState();
                    if (hlsState == 1002) {
                        if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(view.getContext()) == 2) {
                            // Same toggle rule as case 2, except that the warning dialog answers
                            // through `DelegatingAdapter` code 1.
                            MessageDialog2 hlsDialog = new MessageDialog2((Activity) view.getContext(), new DelegatingAdapter(1, hlsToggleTask));
                            hlsDialog.setMessage(view.getContext().getString(R.string.mobile_data_warning));
                            hlsDialog.show();
                            return;
                        }
                        hlsToggleTask.start();
                        return;
                    } else if (hlsState == 1001) {
                        hlsToggleTask.stop();
                        return;
                    } else {
                        return;
                    }
                } else if (view == imageItemHolder.actionIcon) {
                    DownloadTask prepareTask = imageItemHolder.item.task.task;
                    if ((prepareTask instanceof HlsDownloadTask)) {
                        HlsDownloadTask hlsPrepareTask = (HlsDownloadTask) prepareTask;
                        // `prepareAndStart` only runs once `hasEnoughSegments` returns true;
                        // earlier taps on the action icon are ignored.
                        if (hlsPrepareTask.hasEnoughSegments()) {
                            hlsPrepareTask.prepareAndStart();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (view != imageItemHolder.moreButton) {
                    return;
                } else {
                    // Unlike case 2, the HLS menu has no view-type check; it needs only an
                    // `OwnerHolder`, and its callback is `GeneralAdapter` code 9.
                    OwnerHolder hlsOwner = imageItemHolder.ownerHolder;
                    if (hlsOwner == null) {
                        return;
                    }
                    DownloadEntry hlsMenuEntry = imageItemHolder.item;
                    DownloadListFragment hlsPage = hlsOwner.owner;
                    ArrayList<MenuItem2> hlsMenu = new ArrayList<>();
                    int hlsMenuState = hlsMenuEntry.task.task.getState();
                    if (hlsMenuState == 1001) {
                        hlsMenu.add(new MenuItem2(1, hlsPage.activity.getString(R.string.pause)));
                    } else if (hlsMenuState != 1002) {
                        return;
                    } else {
                        hlsMenu.add(new MenuItem2(2, hlsPage.activity.getString(R.string.resume)));
                    }
                    hlsMenu.add(new MenuItem2(3, hlsPage.activity.getString(R.string.delete)));
                    hlsMenu.add(new MenuItem2(4, hlsPage.activity.getString(R.string.share)));
                    hlsMenu.add(new MenuItem2(5, hlsPage.activity.getString(R.string.copy_link)));
                    hlsMenu.add(new MenuItem2(6, hlsPage.activity.getString(R.string.menu_cancel)));
                    hlsPage.progressDialog.tag = hlsMenuEntry.task;
                    hlsPage.progressDialog.setItems(hlsMenu);
                    hlsPage.progressDialog.itemCallback = new GeneralAdapter(hlsOwner, 9, hlsMenuEntry);
                    hlsPage.progressDialog.show();
                    return;
                }
            case 4:
                // Case 4 loads every finished download from the database before offering bulk
                // actions on the whole list.
                DownloadCallback downloadCallback = ((CounterItemHolder) this.target).callback;
                DownloadDbHelper database = DownloadDbHelper.getInstance();
                ArrayList<DownloadConfig> finishedConfigs = null;
                // Locking on the singleton keeps two callers from replacing the shared `cache`
                // field between opening the readable database and closing it in `finally`.
                synchronized (database) {
                    try {
                        SQLiteDatabase readableDatabase = ((DownloadOpenHelper) database.data).getReadableDatabase();
                        database.cache = readableDatabase;
                        // Only rows with a nonzero `complete` column are loaded, newest
                        // `timestamp` first.
                        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM download WHERE complete != 0 ORDER BY timestamp DESC",
                                null);
                        if (cursor != null) {
                            ArrayList<DownloadConfig> rows = new ArrayList<>();
                            // An empty result leaves `rows` empty, because `isAfterLast` is
                            // already true after `moveToFirst`; that reaches the toast branch
                            // below.
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                DownloadConfig config = new DownloadConfig();
                                // Columns are looked up by name on every row, so the read does not
                                // depend on column order in the table.
                                config.id = cursor.getInt(cursor.getColumnIndex("_ID"));
                                config.type = cursor.getInt(cursor.getColumnIndex("type"));
                                config.category = cursor.getInt(cursor.getColumnIndex("category"));
                                config.format = cursor.getInt(cursor.getColumnIndex("format"));
                                config.name = cursor.getString(cursor.getColumnIndex("name"));
                                config.suffix = cursor.getString(cursor.getColumnIndex("suffix"));
                                config.length = cursor.getLong(cursor.getColumnIndex("length"));
                                config.url = cursor.getString(cursor.getColumnIndex("url"));
                                config.web = cursor.getString(cursor.getColumnIndex("web"));
                                config.ident = cursor.getString(cursor.getColumnIndex("ident"));
                                config.threadNum = cursor.getInt(cursor.getColumnIndex("threadnum"));
                                // `complete` is stored as an integer, and any nonzero value reads
                                // back as true.
                                config.complete = cursor.getInt(cursor.getColumnIndex("complete")) != 0;
                                String request = cursor.getString(cursor.getColumnIndex("request"));
                                config.request = new HashMap<>();
                                // Request headers are stored as a JSON object
                                if (!TextUtils.isEmpty(request)) {
                                    // Every JSON value is copied with `getString`, so a stored
                                    // `{"User-Agent":"abc"}` becomes the map entry User-Agent to
                                    // abc.
                                    JSONObject object = new JSONObject(request);
                                    Iterator<String> iterator = object.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        config.request.put(key, object.getString(key));
                                    }
                                }
                                rows.add(config);
                                cursor.moveToNext();
                            }
                            cursor.close();
                            finishedConfigs = rows;
                        }
                    } catch (Exception e) {
                        // Any exception, including malformed JSON in a single row, discards every
                        // row read so far and shows the no-files toast.
                        finishedConfigs = null;
                    } finally {
                        ((SQLiteDatabase) database.cache).close();
                    }
                }
                // The bulk menu has ids 1 (save all to folder), 2 (delete all) and 3 (cancel);
                // `tag` is cleared because no single task applies, and `GeneralAdapter` code 8
                // receives the whole list.
                if (finishedConfigs != null && finishedConfigs.size() != 0) {
                    ArrayList<MenuItem2> menus = new ArrayList<>();
                    menus.add(new MenuItem2(1, downloadCallback.list.activity.getString(R.string.save_all_to_folder)));
                    menus.add(new MenuItem2(2, downloadCallback.list.activity.getString(R.string.delete_all)));
                    menus.add(new MenuItem2(3, downloadCallback.list.activity.getString(R.string.menu_cancel)));
                    downloadCallback.list.progressDialog.tag = null;
                    downloadCallback.list.progressDialog.setItems(menus);
                    downloadCallback.list.progressDialog.itemCallback = new GeneralAdapter(downloadCallback, 8, finishedConfigs);
                    downloadCallback.list.progressDialog.show();
                    return;
                }
                Context toastContext = downloadCallback.list.activity;
                AppUtils.showToast(toastContext, toastContext.getString(R.string.no_downloaded_files));
                return;
            case 5:
                // Case 5 serves finished audio; the file path is `downloadDir` plus name plus
                // suffix, so name song with suffix .mp3 gives downloadDir/song.mp3.
                DateItemHolder dateItemHolder = (DateItemHolder) this.target;
                if (view == dateItemHolder.rootView) {
                    DownloadConfig audioConfig = dateItemHolder.item.task;
                    // On Android Q or later, when `usesExternalStorage` is true, the file's own
                    // Uri is played; otherwise a media Uri is looked up by the file name. Both
                    // paths need the file to exist first.
                    if (AppUtils.isAndroidQOrLater()) {
                        File file = new File(DownloadExecutor.downloadDir, audioConfig.name + audioConfig.suffix);
                        if (DownloadExecutor.usesExternalStorage()) {
                            if (file.exists()) {
                                CLAudioPlayer.showMedia(audioConfig.name, Uri.fromFile(file).toString());
                                return;
                            }
                            return;
                        } else if (file.exists()) {
                            Uri audio = AppUtils.findMediaUriById(view.getContext(), file.getName());
                            // A media lookup that returns null plays nothing.
                            if (audio != null) {
                                CLAudioPlayer.showMedia(audioConfig.name, audio.toString());
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        File file = new File(DownloadExecutor.downloadDir, audioConfig.name + audioConfig.suffix);
                        if (file.exists()) {
                            CLAudioPlayer.showMedia(audioConfig.name, Uri.fromFile(file).toString());
                            return;
                        }
                        return;
                    }
                } else if (view == dateItemHolder.moreButton) {
                    // Finished rows get six entries, rename to cancel, with ids 1 to 6; for audio
                    // `GeneralAdapter` code 10 receives the chosen id with the entry.
                    OwnerHolder audioOwner = dateItemHolder.ownerHolder;
                    if (audioOwner == null) {
                        return;
                    }
                    DownloadEntry audioEntry = dateItemHolder.item;
                    ArrayList<MenuItem2> audioMenu = new ArrayList<>();
                    audioMenu.add(new MenuItem2(1, audioOwner.owner.activity.getString(R.string.rename)));
                    audioMenu.add(new MenuItem2(2, audioOwner.owner.activity.getString(R.string.save_to_folder)));
                    audioMenu.add(new MenuItem2(3, audioOwner.owner.activity.getString(R.string.delete)));
                    audioMenu.add(new MenuItem2(4, audioOwner.owner.activity.getString(R.string.share)));
                    audioMenu.add(new MenuItem2(5, audioOwner.owner.activity.getString(R.string.open_with)));
                    audioMenu.add(new MenuItem2(6, audioOwner.owner.activity.getString(R.string.menu_cancel)));
                    audioOwner.owner.progressDialog.setItems(audioMenu);
                    audioOwner.owner.progressDialog.itemCallback = new GeneralAdapter(audioOwner, 10, audioEntry);
                    audioOwner.owner.progressDialog.show();
                    return;
                } else {
                    return;
                }
            case 6:
                // Case 6 serves other finished files; each existing file is passed to `c_2.l` with
                // the view's context, and a missing file ignores the tap.
                ExtItemHolder extItemHolder = (ExtItemHolder) this.target;
                if (view == extItemHolder.rootView) {
                    DownloadConfig fileConfig = extItemHolder.item.task;
                    if (AppUtils.isAndroidQOrLater()) {
                        File file = new File(DownloadExecutor.downloadDir, fileConfig.name + fileConfig.suffix);
                        if (DownloadExecutor.usesExternalStorage()) {
                            if (file.exists()) {
                                com.bumptech.glide.c_2.l(view.getContext(), file);
                                return;
                            }
                            return;
                        } else if (file.exists()) {
                            AppUtils.findMediaUriById(view.getContext(), file.getName());
                            com.bumptech.glide.c_2.l(view.getContext(), file);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        File file = new File(DownloadExecutor.downloadDir, fileConfig.name + fileConfig.suffix);
                        if (file.exists()) {
                            com.bumptech.glide.c_2.l(view.getContext(), file);
                            return;
                        }
                        return;
                    }
                } else if (view == extItemHolder.moreButton) {
                    // Same six-entry menu as audio, with `ActionHandler` code 9 as the callback.
                    OwnerHolder fileOwner = extItemHolder.ownerHolder;
                    if (fileOwner == null) {
                        return;
                    }
                    DownloadEntry fileEntry = extItemHolder.item;
                    ArrayList<MenuItem2> fileMenu = new ArrayList<>();
                    fileMenu.add(new MenuItem2(1, fileOwner.owner.activity.getString(R.string.rename)));
                    fileMenu.add(new MenuItem2(2, fileOwner.owner.activity.getString(R.string.save_to_folder)));
                    fileMenu.add(new MenuItem2(3, fileOwner.owner.activity.getString(R.string.delete)));
                    fileMenu.add(new MenuItem2(4, fileOwner.owner.activity.getString(R.string.share)));
                    fileMenu.add(new MenuItem2(5, fileOwner.owner.activity.getString(R.string.open_with)));
                    fileMenu.add(new MenuItem2(6, fileOwner.owner.activity.getString(R.string.menu_cancel)));
                    fileOwner.owner.progressDialog.setItems(fileMenu);
                    fileOwner.owner.progressDialog.itemCallback = new ActionHandler(fileOwner, 9, fileEntry);
                    fileOwner.owner.progressDialog.show();
                    return;
                } else {
                    return;
                }
            case 7:
                // Case 7 serves finished videos and always looks for name plus .mp4, ignoring the
                // stored suffix, so name clip gives downloadDir/clip.mp4.
                ThumbItemHolder thumbItemHolder = (ThumbItemHolder) this.target;
                if (view == thumbItemHolder.rootView) {
                    DownloadConfig videoConfig = thumbItemHolder.item.task;
                    if (AppUtils.isAndroidQOrLater()) {
                        File file = new File(DownloadExecutor.downloadDir, videoConfig.name + ".mp4");
                        if (DownloadExecutor.usesExternalStorage()) {
                            if (file.exists()) {
                                AcyPlayer.launch(view.getContext(), videoConfig.name, Uri.fromFile(file).toString());
                                return;
                            }
                            return;
                        } else if (file.exists()) {
                            // When the media lookup returns null, no player opens even though the
                            // file exists.
                            Uri video = AppUtils.findMediaUriById(view.getContext(), file.getName());
                            if (video != null) {
                                AcyPlayer.launch(view.getContext(), videoConfig.name, video.toString());
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        File file = new File(DownloadExecutor.downloadDir, videoConfig.name + ".mp4");
                        if (file.exists()) {
                            AcyPlayer.launch(view.getContext(), videoConfig.name, Uri.fromFile(file).toString());
                            return;
                        }
                        return;
                    }
                } else if (view == thumbItemHolder.moreButton) {
                    OwnerHolder videoOwner = thumbItemHolder.ownerHolder;
                    if (videoOwner == null) {
                        return;
                    }
                    DownloadEntry videoEntry = thumbItemHolder.item;
                    ArrayList<MenuItem2> videoMenu = new ArrayList<>();
                    videoMenu.add(new MenuItem2(1, videoOwner.owner.activity.getString(R.string.rename)));
                    videoMenu.add(new MenuItem2(2, videoOwner.owner.activity.getString(R.string.save_to_folder)));
                    videoMenu.add(new MenuItem2(3, videoOwner.owner.activity.getString(R.string.delete)));
                    videoMenu.add(new MenuItem2(4, videoOwner.owner.activity.getString(R.string.share)));
                    videoMenu.add(new MenuItem2(5, videoOwner.owner.activity.getString(R.string.open_with)));
                    videoMenu.add(new MenuItem2(6, videoOwner.owner.activity.getString(R.string.menu_cancel)));
                    videoOwner.owner.progressDialog.setItems(videoMenu);
                    // The video menu's choices go to `ActionHandler` code 11 with the entry.
                    videoOwner.owner.progressDialog.itemCallback = new ActionHandler(videoOwner, 11, videoEntry);
                    videoOwner.owner.progressDialog.show();
                    return;
                } else {
                    return;
                }
            case 8:
                onBrowserHomeClick(view);
                return;
            case 9:
                // The sheet hides before either choice runs, so a tap on any other view still
                // closes it.
                TabSheet tabSheet = (TabSheet) this.target;
                tabSheet.hide();
                if (view == tabSheet.shareView) {
                    DelegatingAdapter sheetListener = tabSheet.eventListener;
                    if (sheetListener != null) {
                        // Close every window, then open a fresh one
                        BrowserManager windowManager = (BrowserManager) sheetListener.target;
                        // The container views are removed before the list is cleared, so neither
                        // still refers to the old windows when `addWindow` creates the single new
                        // one.
                        windowManager.container.removeAllViews();
                        windowManager.windows.clear();
                        windowManager.addWindow(null, false);
                        return;
                    }
                    return;
                } else if (view == tabSheet.openView) {
                    DelegatingAdapter openListener = tabSheet.eventListener;
                    if (openListener != null) {
                        ((BrowserManager) openListener.target).addWindow(null, false);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 10:
                onBrowserTabClick(view);
                return;
            case 11:
                onMainMenuClick(view);
                return;
            case 12:
                onAboutClick(view);
                return;
            case 13:
                onHistoryClearClick(view);
                return;
            case 14:
                onHistoryItemRemoveClick(view);
                return;
            case 15:
                onHistoryItemClick(view);
                return;
            case 16:
                onHistoryItemDelete(view);
                return;
            case 17:
                onSettingClick(view);
                return;
            case 18:
                onPurchaseClick(view);
                return;
            case 19:
                onSelectAllClick(view);
                return;
            case 20:
                onSearchClearClick(view);
                return;
            case 21:
                onSearchSubmit(view);
                return;
            case 22:
                onSearchSubmitAlt(view);
                return;
            case 23:
                onAddressBarClick(view);
                return;
            case 24:
                onBottomBarClick(view);
                return;
            case 25:
                onDialogButtonClick(view);
                return;
            case 26:
                markDismissed(view);
                return;
            case 27:
                onExitOrOpenLink(view);
                return;
            case 28:
                dismissPopup(view);
                return;
            default:
                // In the default branch, `okButton` only dismisses; `cancelButton` dismisses and
                // then passes the current input text to the listener, when one is set.
                InputDialog inputDialog = (InputDialog) this.target;
                if (view == inputDialog.okButton) {
                    inputDialog.dismiss();
                    return;
                } else if (view == inputDialog.cancelButton) {
                    inputDialog.dismiss();
                    InputListener inputListener = inputDialog.listener;
                    if (inputListener != null) {
                        inputListener.onInput(inputDialog, inputDialog.input.getText().toString());
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * The confirm button dismisses and drops the callback without calling it; the close button
     * casts the callback to `Refreshable`, refreshes it and then drops it, so a second tap cannot
     * refresh twice.
     */
    private final void onDialogButtonClick(View view) {
        MessageDialog2 dlg = (MessageDialog2) this.target;
        if (view == dlg.confirmButton) {
            dlg.dismiss();
            if (dlg.callback != null) {
                dlg.callback = null;
            }
        } else if (view == dlg.closeButton) {
            dlg.dismiss();
            Refreshable refreshable = (Refreshable) dlg.callback;
            if (refreshable != null) {
                refreshable.refresh();
                dlg.callback = null;
            }
        }
    }

    /**
     * Only the flag changes; the dialog stays on screen, and whatever checks `cancelled` decides
     * what to do next.
     */
    private final void markDismissed(View view) {
        LoadingDialog dialog = (LoadingDialog) this.target;
        dialog.cancelled = true;
    }

    /**
     * `dlg.adapter` and `dlg.header` are compared as views here. The first closes the app through
     * `CLApp.Close` and resets `ListDialog`'s static fields so a later dialog can show; the second
     * opens `latestUrl` with a VIEW intent.
     */
    private final void onExitOrOpenLink(View view) {
        ListDialog dlg = (ListDialog) this.target;
        if (view == dlg.adapter) {
            dlg.dismiss();
            CLApp.Close();
            ListDialog.shown = false;
            ListDialog.current = null;
            ListDialog.handler = null;
        } else if (view == dlg.header && !TextUtils.isEmpty(DownloadExecutor.latestUrl)) {
            try {
                Uri uri = Uri.parse(DownloadExecutor.latestUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(268435456);
                dlg.a.startActivity(intent);
            } catch (Exception exception) {
            }
        }
    }

    /**
     * The target is the `PrivacyDialog` built in `onAboutClick`, so any of its views wired to code
     * 28 closes it.
     */
    private final void dismissPopup(View view) {
        PrivacyDialog dialog = (PrivacyDialog) this.target;
        dialog.dismiss();
    }

    /**
     * Both buttons reach the browser fragment through the chain `HostHolder` to
     * `BrowserCallbackImpl` to `BrowserManager` to the `FragmentHolder`; a null at any link makes
     * the click do nothing.
     */
    private final void onBrowserHomeClick(View view) {
        BrowserHome header = (BrowserHome) this.target;
        if (view == header.closeButton) {
            HostHolder holder = header.eventListener;
            if (holder != null) {
                BrowserCallbackImpl impl = (BrowserCallbackImpl) holder;
                BrowserManager manager = impl.manager;
                FragmentHolder fragmentHolder = manager.eventListener;
                if (fragmentHolder != null) {
                    FgtBrowser browser = (FgtBrowser) ((TabHolder) fragmentHolder).owner;
                    // The close button passes `mainMenu` to the drawer's `b` method on the
                    // `FgtBrowser` that owns the tab holder.
                    browser.drawerLayout.b(browser.mainMenu);
                    return;
                }
                return;
            }
            return;
        } else if (view == header.historyButton) {
            HostHolder holder = header.eventListener;
            if (holder != null) {
                BrowserCallbackImpl impl = (BrowserCallbackImpl) holder;
                BrowserManager manager = impl.manager;
                FragmentHolder fragmentHolder = manager.eventListener;
                if (fragmentHolder != null) {
                    ((TabHolder) fragmentHolder).openUrl(null);
                    return;
                }
                return;
            }
            return;
        } else {
            return;
        }
    }

    /**
     * Tapping a tab switches to it only when it differs from the current window and is still in
     * `windows`, so a stale holder for a removed tab cannot bring it back.
     */
    private final void onBrowserTabClick(View view) {
        TabViewHolder holder = (TabViewHolder) this.target;
        TabSheet parent = holder.sheet;
        if (view == holder.itemView) {
            parent.hide();
            DelegatingAdapter listener = parent.eventListener;
            if (listener != null) {
                BrowserView subWindow = holder.tab;
                BrowserManager browserManager = (BrowserManager) listener.target;
                if (subWindow == null) {
                    return;
                }
                if (browserManager.currentWindow != subWindow && browserManager.windows.indexOf(subWindow) != -1) {
                    BrowserView previous = browserManager.currentWindow;
                    if (previous != null) {
                        // The previous window's media is paused before switching, so two windows
                        // do not play at once.
                        previous.pauseMedia();
                    }
                    browserManager.currentWindow = subWindow;
                    subWindow.bringToFront();
                    browserManager.currentWindow.webView.onResume();
                    // The home overlay is shown or hidden from the new window's `visible` flag,
                    // then the back and forward state is recomputed for that window.
                    browserManager.home.setVisibility(browserManager.currentWindow.visible ? 0 : 8);
                    browserManager.updateNavigationStatus();
                    return;
                }
                return;
            }
            return;
        } else if (view != holder.closeView) {
            return;
        } else {
            // Closing a tab leaves the sheet open, unlike switching, and only refreshes the
            // adapter so the remaining tabs stay listed.
            DelegatingAdapter listener = parent.eventListener;
            if (listener != null) {
                BrowserView subWindow = holder.tab;
                BrowserManager manager = (BrowserManager) listener.target;
                manager.removeWindow(subWindow);
                parent.adapter.refresh();
                return;
            }
            return;
        }
    }

    /**
     * Settings, history and about start their activity and then close the menu; share and feedback
     * close the menu first. All three launches go through `startActivityGuarded`.
     */
    private final void onMainMenuClick(View view) {
        MainMenu menu = (MainMenu) this.target;
        if (view == menu.menuItem1) {
            Intent intent = new Intent(menu.context, AcySetting.class);
            ActivityLauncher.startActivityGuarded(menu.context, intent);
            OpenTarget listener = menu.eventListener;
            if (listener != null) {
                ((DelegatingAdapter) listener).closeMenu();
                return;
            }
            return;
        } else if (view == menu.menuItem2) {
            Intent intent = new Intent(menu.context, AcyHistory.class);
            ActivityLauncher.startActivityGuarded(menu.context, intent);
            OpenTarget listener = menu.eventListener;
            if (listener != null) {
                ((DelegatingAdapter) listener).closeMenu();
                return;
            }
            return;
        } else if (view == menu.menuItem3) {
            OpenTarget listener = menu.eventListener;
            if (listener != null) {
                ((DelegatingAdapter) listener).closeMenu();
            }
            // The share text joins `share_app_text` with a store listing address built from
            // `getPackageName()`, wrapped in the triple-bracket markers before it goes to `c_2.p`.
            com.bumptech.glide.c_2.p(menu.context,
                    "[[[" + menu.context.getString(R.string.share_app_text) + "  http://play.google.com/store/apps/details?id="
                    + menu.context.getPackageName() + "]]]");
            return;
        } else if (view == menu.menuItem4) {
            OpenTarget listener = menu.eventListener;
            if (listener != null) {
                ((DelegatingAdapter) listener).closeMenu();
            }
            Context feedbackContext = menu.context;
            // The `feedback_email` string resource is passed to `c_2.m` along with the context.
            com.bumptech.glide.c_2.m(feedbackContext, feedbackContext.getString(R.string.feedback_email));
            return;
        } else if (view == menu.menuItem5) {
            Intent intent = new Intent(menu.context, AcyAbout.class);
            ActivityLauncher.startActivityGuarded(menu.context, intent);
            OpenTarget listener = menu.eventListener;
            if (listener != null) {
                ((DelegatingAdapter) listener).closeMenu();
                return;
            }
            return;
        } else if (view == menu.purchaseItem) {
            // The purchase entry launches billing without calling closeMenu, unlike the other
            // entries.
            Intent intent = new Intent(menu.context, BillingActivity.class);
            ActivityLauncher.startActivityGuarded(menu.context, intent);
            return;
        } else if (view != menu.menuItem7 || TextUtils.isEmpty(DownloadExecutor.latestUrl)) {
            return;
        } else {
            try {
                Uri uri = Uri.parse(DownloadExecutor.latestUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(268435456);
                menu.context.startActivity(intent);
                return;
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * The back button finishes the activity; the link text opens a cancelable `PrivacyDialog`
     * whose clicks run this class with code 28.
     */
    private final void onAboutClick(View view) {
        AcyAbout about = (AcyAbout) this.target;
        if (view == about.backButton) {
            about.finish();
        } else if (view == about.linkText) {
            // Cancelable and cancel-on-outside-touch are set on the dialog's `b` field before
            // `show`.
            PrivacyDialog dlg = new PrivacyDialog(about);
            dlg.clickListener = new ClickHandler(28, dlg);
            dlg.b.setCancelable(true);
            dlg.b.setCanceledOnTouchOutside(true);
            dlg.show();
        }
    }

    /**
     * The back button finishes; clear only touches the screen when the `ByteRequest(0, 24)` run by
     * `MultiHolder` returns true.
     */
    private final void onHistoryClearClick(View view) {
        AcyHistory history = (AcyHistory) this.target;
        if (view == history.backButton) {
            history.finish();
        } else if (view == history.clearButton) {
            boolean deleted = (Boolean) MultiHolder.getInstance().execute(new ByteRequest((byte) 0, 24));
            if (deleted) {
                // Both lists are cleared in place rather than replaced, so any adapter holding the
                // same list sees them empty.
                ArrayList<HistoryItem> allItems = history.allItems;
                if (allItems != null) {
                    allItems.clear();
                }
                ArrayList<HistoryItem> visibleItems = history.visibleItems;
                if (visibleItems != null) {
                    visibleItems.clear();
                }
                ItemAdapter itemAdapter = history.adapter;
                if (itemAdapter != null) {
                    itemAdapter.refresh();
                }
                // An empty history shows `emptyView` and hides the header container.
                history.emptyView.setVisibility(View.VISIBLE);
                ((FrameLayout) history.header.view).setVisibility(View.GONE);
            }
        }
    }

    private final void onHistoryItemRemoveClick(View view) {
        ItemViewHolder holder = (ItemViewHolder) this.target;
        AcyHistory history = (AcyHistory) holder.owner;
        if (view == holder.rootView) {
            long removeId = ((HistoryItem) holder.boundItem).id;
            // The in-memory list only changes when the `e0_2` request for this id reports success.
            boolean removed = (Boolean) MultiHolder.getInstance().execute(new e0_2(removeId));
            if (removed) {
                if (history.allItems != null) {
                    int j = 0;
                    while (j < history.allItems.size()) {
                        // Every entry with the removed id is dropped, not just the first one.
                        if (history.allItems.get(j).id == ((HistoryItem) holder.boundItem).id) {
                            history.allItems.remove(j);
                            // Stepping `j` back after a removal rechecks the element that slid
                            // into slot `j`; for ids [5, 7, 7, 9] and id 7, both 7s go and [5, 9]
                            // remains.
                            j--;
                        }
                        j++;
                    }
                }
                // The visible list is rebuilt from `allItems` by `buildHistoryList` rather than
                // edited directly, so grouping stays consistent with the remaining entries.
                history.visibleItems = AcyHistory.buildHistoryList(history);
                history.adapter.refresh();
                if (history.visibleItems.size() == 0) {
                    history.emptyView.setVisibility(View.VISIBLE);
                    ((FrameLayout) history.header.view).setVisibility(View.GONE);
                }
            }
        }
    }

    private final void onHistoryItemClick(View view) {
        HistoryViewHolder holder = (HistoryViewHolder) this.target;
        AcyHistory history = holder.history;
        if (view == holder.openView) {
            Bundle bundle = new Bundle();
            bundle.putString("url", holder.item.url);
            // Opening sends the URL as `cmd_bus_open_browser_url` on `CommandBus` and finishes the
            // history screen.
            CommandBus.sendCommand(history, "cmd_bus_open_browser_url", bundle);
            history.finish();
            return;
        } else if (view != holder.deleteView) {
            return;
        } else {
            // The item leaves `allItems` before the request runs, and it is not put back when the
            // request returns false; in that case the visible list is also left unrebuilt.
            boolean removed = history.allItems.remove(holder.item);
            if (removed) {
                int dateGroupId = holder.item.kind;
                // The request is built from the item's `kind` with code 12, not from its id.
                boolean deleted = (Boolean) MultiHolder.getInstance().execute(new IntRequest(dateGroupId, 12));
                if (deleted) {
                    history.visibleItems = AcyHistory.buildHistoryList(history);
                    history.adapter.refresh();
                    if (history.visibleItems.size() == 0) {
                        history.emptyView.setVisibility(View.VISIBLE);
                        ((FrameLayout) history.header.view).setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Same sequence as `onHistoryItemRemoveClick`, but the id comes from `HistoryIdHolder` instead
     * of the bound item.
     */
    private final void onHistoryItemDelete(View view) {
        HistoryIdHolder holder = (HistoryIdHolder) this.target;
        AcyHistory history = (AcyHistory) holder.history;
        long deleteId = holder.id;
        boolean removed = (Boolean) MultiHolder.getInstance().execute(new e0_2(deleteId));
        if (removed) {
            if (history.allItems != null) {
                // Decrementing `j` after a removal means the for loop's increment lands on the
                // element that moved into that slot.
                for (int j = 0; j < history.allItems.size(); j++) {
                    if (history.allItems.get(j).id == holder.id) {
                        history.allItems.remove(j);
                        j--;
                    }
                }
            }
            history.visibleItems = AcyHistory.buildHistoryList(history);
            history.adapter.refresh();
            if (history.visibleItems.size() == 0) {
                history.emptyView.setVisibility(View.VISIBLE);
                ((FrameLayout) history.header.view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each toggle writes the static field and the preference together, then updates the matching
     * check widget to the same value.
     */
    private final void onSettingClick(View view) {
        AcySetting setting = (AcySetting) this.target;
        if (view == setting.backRow) {
            setting.finish();
        } else if (view == setting.wifiOnlyOption) {
            // The new wifi-only value is the negation of `c_2.g()`, stored both in `c_2.c` and
            // under `only_wifi_download`.
            boolean wifiOnly = com.bumptech.glide.c_2.c = !com.bumptech.glide.c_2.g();
            com.bumptech.glide.c_2.b.edit().putBoolean("only_wifi_download", com.bumptech.glide.c_2.c).apply();
            setting.wifiOnlyCheck.setCheck(wifiOnly);
        } else if (view == setting.adFilterOption) {
            // The ad filter value negates the stored preference, default false, so the first tap
            // ever turns it on.
            boolean on = com.bumptech.glide.c_2.d = !com.bumptech.glide.c_2.b.getBoolean("ad_filter", false);
            com.bumptech.glide.c_2.b.edit().putBoolean("ad_filter", com.bumptech.glide.c_2.d).apply();
            setting.adFilterCheck.setCheck(on);
        }
    }

    private final void onPurchaseClick(View view) {
        BillingHolder holder = (BillingHolder) this.target;
        PurchaseItemHolder billingItem = holder.purchaseItem;
        // An empty slot, or an item already `consumed`, ignores the tap.
        if (billingItem == null || billingItem.consumed) {
            return;
        }
        ProductDetails details = billingItem.details;
        BillingViewModel model = BillingActivity.viewModel;
        BillingActivity billingActivity = holder.billingActivity;
        String productId = details.productId;
        BillingManager billingManager = model.manager;
        // The purchase only proceeds when the manager knows this product id and a wrapper matches
        // `SkuFilter(productId, 0)`; a missing match is logged and the flow stops.
        if (!billingManager.contains(productId)) {
            return;
        }
        Stream<ProductWrapper> wrapperStream = Collection$_EL.stream(billingManager.skus);
        Optional<ProductWrapper> typedOpt = wrapperStream.filter(new SkuFilter(productId, 0)).findFirst();
        if (!typedOpt.isPresent()) {
            billingManager.log("Billing client can not launch billing flow because SKU details are missing");
            return;
        }
        ProductDetails productDetails = typedOpt.get().details;
        // The offer token comes from the first entry of `offers`, and an empty token throws
        // `IllegalArgumentException` before any params are built.
        String offerToken = productDetails.offers.get(0).offerToken;
        GeneralAdapter builder = new GeneralAdapter(18);
        builder.primary = productDetails;
        if (productDetails.getOfferDetails() != null) {
            String classicOfferToken = productDetails.getOfferDetails().token;
            if (classicOfferToken != null) {
                builder.secondary = classicOfferToken;
            }
        }
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        // The offer token from `offers` is what ends up in `secondary`, after any token taken from
        // `getOfferDetails`.
        builder.secondary = offerToken;
        if ((ProductDetails) builder.primary == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // A one-element array feeds `ImmutableProductList`; the loop and the later checks reject
        // null entries and an empty list with exceptions.
        Object[] constructedParams = {new ProductParams(builder)};
        for (int i = 0; i < 1; i++) {
            ProductListHelper emptyList = ProductHelpers.EMPTY;
            if (constructedParams[i] == null) {
                throw new NullPointerException(Lq.k(i, "at index "));
            }
        }
        ProductListHelper emptyList = ProductHelpers.EMPTY;
        ImmutableProductList list = new ImmutableProductList(1, constructedParams);
        ArrayList products = new ArrayList<>(list);
        boolean isEmpty = products.isEmpty();
        if (isEmpty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        int size = products.size();
        int index = 0;
        while (index < size) {
            Object productParams = products.get(index);
            index++;
            if ((ProductParams) productParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
        }
        BillingParams bParams = new BillingParams(0);
        // `packageNameSet` becomes true only when the first product's JSON has a non-empty
        // `packageName`.
        bParams.packageNameSet = !isEmpty && !((ProductParams) products.get(0)).details.json.optString("packageName").isEmpty();
        int hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null) ? 1 : 0;
        boolean noExternalId = TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && !noExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        bParams.subscriptionParams = new DefaultParams();
        bParams.extraList = new ArrayList<>();
        bParams.products = q_2.k(products);
        // The assembled params and the billing activity go to the client's `launch`; nothing here
        // waits for its result.
        billingManager.client.launch(billingActivity, bParams);
    }

    /**
     * The icon closes the fragment; the retry button clears every pending item, refreshes, reports
     * the count and closes. Clearing comes first, so the listener always receives 0.
     */
    private final void onSelectAllClick(View view) {
        DownloadFragment fragment = (DownloadFragment) this.target;
        if (view == fragment.iconView) {
            fragment.closeFragment();
        } else if (view == fragment.retryButton) {
            fragment.pendingItems.clear();
            fragment.adapter.refresh();
            SniffListener listener = fragment.listener;
            if (listener != null) {
                int count = fragment.pendingItems.size();
                listener.onSniffCountChanged(count);
            }
            fragment.closeFragment();
        }
    }

    /**
     * Clear resets both the query and `pendingQuery` as well as the text field. Submit loads the
     * query in the browser's `BrowserManager` only when a listener exists and the query is
     * non-empty, and closes the search in every case.
     */
    private final void onSearchClearClick(View view) {
        SearchFragment search = (SearchFragment) this.target;
        if (view == search.clearButton) {
            search.query = null;
            search.pendingQuery = null;
            search.input.getEditableText().clear();
            return;
        } else if (view == search.submitButton) {
            if (search.listener != null && !TextUtils.isEmpty(search.query)) {
                MainListener listener = search.listener;
                String query = search.query;
                FgtBrowser fgtBrowser = listener.activity.browserFragment;
                BrowserManager browserManager = fgtBrowser.browserManager;
                browserManager.loadUrl(query);
            }
            search.close();
            return;
        } else {
            return;
        }
    }

    /**
     * Loads whatever `queryView.text` holds, with no empty check, and closes the search even when
     * there is no listener to load into.
     */
    private final void onSearchSubmit(View view) {
        ResourceRequest dlg = (ResourceRequest) this.target;
        SearchFragment search = dlg.search;
        MainListener listener = search.listener;
        if (listener != null) {
            String inputText = dlg.queryView.text;
            FgtBrowser fgtBrowser = listener.activity.browserFragment;
            BrowserManager browserManager = fgtBrowser.browserManager;
            browserManager.loadUrl(inputText);
        }
        search.close();
    }

    /**
     * Same flow as `onSearchSubmit`, reading from `SearchSubmitAltHolder`.
     */
    private final void onSearchSubmitAlt(View view) {
        SearchSubmitAltHolder dlg = (SearchSubmitAltHolder) this.target;
        SearchFragment search = dlg.search;
        MainListener listener = search.listener;
        if (listener != null) {
            String inputText = dlg.queryView.text;
            FgtBrowser fgtBrowser = listener.activity.browserFragment;
            BrowserManager browserManager = fgtBrowser.browserManager;
            browserManager.loadUrl(inputText);
        }
        search.close();
    }

    private final void onAddressBarClick(View view) {
        AddressBar bar = (AddressBar) this.target;
        // When `bar.refreshing` is true the button reloads and sets the bar's title to the current
        // URL; when false it stops the page load.
        if (view == bar.refreshButton) {
            AddressListener listener = bar.eventListener;
            if (listener != null) {
                DelegatingAdapter adapter = (DelegatingAdapter) listener;
                if (bar.refreshing) {
                    BrowserView browserView = (BrowserView) adapter.target;
                    browserView.webView.reload();
                    browserView.addressBar.setTitle(browserView.webView.getUrl());
                    return;
                }
                ((BrowserView) adapter.target).webView.stopLoading();
                return;
            }
            return;
        } else if (view == bar.backButton) {
            AddressListener listener = bar.eventListener;
            if (listener != null) {
                DelegatingAdapter adapter = (DelegatingAdapter) listener;
                BrowserView browserView = (BrowserView) adapter.target;
                TabListener eventListeners = browserView.tabListener;
                if (eventListeners != null) {
                    String url = browserView.webView.getUrl();
                    BrowserCallbackImpl impl = (BrowserCallbackImpl) eventListeners;
                    BrowserManager manager = impl.manager;
                    FragmentHolder fragmentHolder = manager.eventListener;
                    if (fragmentHolder != null) {
                        ((TabHolder) fragmentHolder).openUrl(url);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        View menuButton = bar.menuButton;
        if (view != menuButton) {
            return;
        }
        AddressListener listener = bar.eventListener;
        if (listener == null) {
            return;
        }
        DelegatingAdapter adapter = (DelegatingAdapter) listener;
        BrowserView browserView = (BrowserView) adapter.target;
        String url = browserView.webView.getUrl();
        // A page without a URL gets no menu.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<MenuAction> actions = new ArrayList<>();
        int index;
        if (TextUtils.isEmpty(url)) {
            index = -1;
        } else {
            // `UrlCheck(url, 3)` returns an index; -1 offers add bookmark, any other value offers
            // remove bookmark, and share (id 2) and copy link (id 3) follow.
            index = (Integer) MultiHolder.getInstance().execute(new UrlCheck(url, 3));
        }
        if (index != -1) {
            actions.add(new MenuAction(1, browserView.context.getString(R.string.remove_bookmark)));
        } else {
            actions.add(new MenuAction(1, browserView.context.getString(R.string.add_bookmark)));
        }
        actions.add(new MenuAction(2, browserView.context.getString(R.string.share)));
        actions.add(new MenuAction(3, browserView.context.getString(R.string.copy_link)));
        // The payload carries the adapter, the bookmark index and the URL, so a menu item click
        // knows which page and bookmark it acts on.
        MultiHolder multiHolder = new MultiHolder(adapter, index, url, 1);
        PopupHolder popupHolder = new PopupHolder(11, false);
        popupHolder.payload = multiHolder;
        popupHolder.context = menuButton.getContext();
        int[] rootLocation = new int[2];
        menuButton.getLocationOnScreen(rootLocation);
        View popupContent = LayoutInflater.from((Context) popupHolder.context).inflate(R.layout.popup_address_menu, null);
        // Taps on the popup outside the panel go to the browse package's `ClickHandler` code 1
        // with this `PopupHolder`.
        popupContent.setOnClickListener(new app.browse.holder.ClickHandler(1, popupHolder));
        // `btn_dismiss` is laid over the menu button with the same size and the button's screen
        // position, so a tap where the button was lands on the popup's own copy.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) popupContent.findViewById(R.id.btn_dismiss)
                .getLayoutParams();
        params.leftMargin = rootLocation[0];
        int anchorY = rootLocation[1];
        Context mainContext = (Context) popupHolder.context;
        // The public `android` dimen is tried first; a missing or non-positive height moves to
        // reflection, and a reflection failure leaves -1.
        int identifier = mainContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight;
        if (identifier > 0) {
            statusBarHeight = mainContext.getResources().getDimensionPixelSize(identifier);
        } else {
            statusBarHeight = 0;
        }
        // Fall back to the internal dimen resource when the public lookup fails
        if (statusBarHeight <= 0) {
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = dimenClass.newInstance();
                int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
                statusBarHeight = mainContext.getResources().getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
                statusBarHeight = -1;
            }
        }
        // For a button at screen y 1800 and a status bar of 72 px, the top margin is 1728; a
        // height of -1 gives 1801.
        params.topMargin = anchorY - statusBarHeight;
        params.width = menuButton.getWidth();
        params.height = menuButton.getHeight();
        LinearLayout linearLayout = (LinearLayout) popupContent.findViewById(R.id.menu_panel);
        float maxWidth = 0.0F;
        for (int i = 0; i < actions.size(); i++) {
            MenuAction action = actions.get(i);
            // Every row but the last gets a one-pixel divider after it, so three actions give two
            // dividers.
            int drawGap = i < actions.size() - 1 ? 1 : 0;
            View root = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.item_popup_menu, linearLayout, false);
            TextView textView = (TextView) root.findViewById(R.id.tv_title);
            textView.setText(action.url);
            textView.setTextColor(((Context) popupHolder.context).getResources().getColor(R.color.popup_menu_text));
            root.setOnClickListener(new ItemMenuClickListener(popupHolder, action));
            linearLayout.addView(root);
            if (drawGap != 0) {
                View divider = new View((Context) popupHolder.context);
                divider.setBackgroundColor(-2004318072);
                linearLayout.addView(divider, new LinearLayout.LayoutParams(-1, 1));
            }
            // The widest title sets the panel width: a 180 px title with `dpToPx(50)` at 150 px
            // gives 330 px.
            float textWidth = textView.getPaint().measureText(action.url);
            if (textWidth > maxWidth) {
                maxWidth = textWidth;
            }
        }
        linearLayout.getLayoutParams().width = AppUtils.dpToPx(50) + (int) maxWidth;
        // The window is shown at offset 0,0 over the whole content, which is why the margins above
        // use absolute screen coordinates.
        PopupWindow window = new PopupWindow(popupContent, -1, -1);
        popupHolder.window = window;
        window.setOutsideTouchable(true);
        ((PopupWindow) popupHolder.window).setFocusable(true);
        ((PopupWindow) popupHolder.window).setTouchable(true);
        ((PopupWindow) popupHolder.window).showAtLocation(menuButton, 0, 0, 0);
    }

    private final void onBottomBarClick(View view) {
        BottomBar bar = (BottomBar) this.target;
        // A null view is ignored before any field is read.
        if (view == null) {
            return;
        }
        View backButton = bar.backButton;
        // Back, forward, window and center share the listener check; the center button passes it
        // but has no branch of its own, so it does nothing more.
        if (view == backButton || view == bar.forwardButton || view == bar.windowButton || view == bar.centerButton) {
            BottomBarListener listener = bar.eventListener;
            if (listener != null) {
                SniffListener host = (SniffListener) listener;
                if (view == backButton) {
                    AcyMain activity = host.activity;
                    FgtBrowser fgtBrowser = activity.browserFragment;
                    // Every navigation action closes the drawers first, so the page is not covered
                    // while it changes.
                    fgtBrowser.closeDrawers();
                    FgtBrowser fgtBrowser2 = activity.browserFragment;
                    BrowserManager browserManager = fgtBrowser2.browserManager;
                    browserManager.goBack();
                    return;
                } else if (view == bar.forwardButton) {
                    AcyMain activity = host.activity;
                    FgtBrowser fgtBrowser = activity.browserFragment;
                    fgtBrowser.closeDrawers();
                    FgtBrowser fgtBrowser2 = activity.browserFragment;
                    BrowserManager browserManager = fgtBrowser2.browserManager;
                    // When the home overlay's visibility is 0, forward hides it and clears the
                    // window's `visible` flag to reveal the page; otherwise the web view goes
                    // forward only if it can. Navigation status is updated either way.
                    if (browserManager.home.getVisibility() == 0) {
                        browserManager.home.setVisibility(View.GONE);
                        browserManager.currentWindow.visible = false;
                    } else {
                        BrowserView browserView = browserManager.currentWindow;
                        if (browserView.webView.canGoForward()) {
                            browserView.webView.goForward();
                        }
                    }
                    browserManager.updateNavigationStatus();
                    return;
                } else if (view == bar.windowButton) {
                    AcyMain activity = host.activity;
                    FgtBrowser fgtBrowser = activity.browserFragment;
                    fgtBrowser.closeDrawers();
                    FgtBrowser fgtBrowser2 = activity.browserFragment;
                    BrowserManager browserManager = fgtBrowser2.browserManager;
                    TabSheet tabSheet = browserManager.tabSheet;
                    ArrayList<BrowserView> windows = browserManager.windows;
                    BrowserView currentWindow = browserManager.currentWindow;
                    // The sheet receives the manager's listener, the `windows` list itself and the
                    // current window just before `show`, so it reflects the windows as they are at
                    // that moment.
                    tabSheet.eventListener = browserManager.menuListener;
                    tabSheet.tabs = windows;
                    tabSheet.currentTab = currentWindow;
                    tabSheet.show();
                    return;
                } else {
                    return;
                }
            }
            return;
        }
        // The sniff badge builds the download fragment, then runs a `BackStackRecord` with the
        // `fragment_enter` resource in `b`, zeros in `c`, `d` and `e`, `downloadFragment` passed
        // to `i`, and `e(true)`.
        if (view == bar.sniffBadge) {
            BottomBarListener listener = bar.eventListener;
            if (listener != null) {
                AcyMain activity = ((SniffListener) listener).activity;
                AcyMain.showDownloadFragment(activity);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.b = R.anim.fragment_enter;
                transaction.c = 0;
                transaction.d = 0;
                transaction.e = 0;
                transaction.i(activity.downloadFragment);
                transaction.e(true);
            }
            return;
        }
        int newState;
        // Home gives state 1, downloads gives 2 and any other view gives 0; tapping the tab that
        // is already selected returns early.
        if (view == bar.homeTab) {
            if (bar.selectedTab == 1) {
                return;
            }
            newState = 1;
        } else if (view == bar.downloadsTab) {
            if (bar.selectedTab == 2) {
                return;
            }
            newState = 2;
        } else {
            newState = 0;
        }
        int previousState = bar.selectedTab;
        // The old tab's tint is cleared and the new one is tinted with `color_accent`; state 0
        // tints neither.
        if (previousState == 1) {
            bar.homeIcon.setImageTintList(null);
        } else if (previousState == 2) {
            bar.downloadsIcon.setImageTintList(null);
        }
        if (newState == 1) {
            bar.homeIcon.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(bar.context, R.color.color_accent)));
        } else if (newState == 2) {
            bar.downloadsIcon.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(bar.context, R.color.color_accent)));
        }
        int oldState = bar.selectedTab;
        // Animate the weight only when switching directly between the two tabs
        if ((oldState == 1 && newState == 2) || (newState == 1 && oldState == 2)) {
            // A running animation is cancelled so the new one starts from the current
            // `weightParams.weight` rather than jumping.
            if (bar.animator.isRunning()) {
                bar.animator.cancel();
            }
            if (newState == 1) {
                // For state 1 the animation runs to `weight`; for state 2, to `expandedWeight`.
                // Going from 1 to 2 animates from the current value to `expandedWeight`.
                bar.animator.setFloatValues(bar.weightParams.weight, bar.weight);
            } else {
                bar.animator.setFloatValues(bar.weightParams.weight, bar.expandedWeight);
            }
            bar.animator.start();
        }
        // `selectedTab` is updated before the listener runs, so any callback reading the bar
        // already sees the new tab.
        bar.selectedTab = newState;
        BottomBarListener listener = bar.eventListener;
        if (listener != null) {
            SniffListener host = (SniffListener) listener;
            if (newState == 1) {
                AcyMain activity = host.activity;
                // State 1 switches to the browser fragment and passes true to `updateVisibility`;
                // state 2 creates the download list, closes the drawers, switches to it and passes
                // false; state 0 changes no fragment.
                activity.switchFragment(activity.browser);
                AcyMain.updateVisibility(activity, true);
            } else if (newState == 2) {
                AcyMain activity = host.activity;
                AcyMain.showDownloadListFragment(activity);
                FgtBrowser fgtBrowser = activity.browserFragment;
                fgtBrowser.closeDrawers();
                activity.switchFragment(activity.downloadListFragment);
                AcyMain.updateVisibility(activity, false);
            }
        }
    }

}
