package app.click;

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

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int action;

    /**
     * action selects the branch in onClick, and target must be of the type that branch casts it
     * to. A mismatch throws ClassCastException on click.
     */
    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch compares the clicked view against views on the target, so a view that
        // matches none of them is ignored.
        switch (this.action) {
            case 0:
                DownloadItemHolder holder = (DownloadItemHolder) this.target;
                if (view == holder.rootView) {
                    DownloadFragment screen = (DownloadFragment) holder.cancelTask.owner;
                    TaskItem task = holder.task;
                    Context context = screen.activity;
                    DownloadItem item = task.item;
                    String name = item.fileName;
                    String uri = item.path;
                    // Request headers travel to the player as a JSON string under the "header"
                    // extra.
                    String header = AppUtils.mapToJson(item.requestHeaders);
                    int liveIndex = AcyLivePlayer.defaultIndex;
                    Intent intent = new Intent(context, AcyLivePlayer.class);
                    intent.putExtra("name", name);
                    intent.putExtra("uri", uri);
                    intent.putExtra("header", header);
                    context.startActivity(intent);
                    return;
                } else if (view == holder.actionView) {
                    InputDialog dialog = new InputDialog((BaseActivity) view.getContext(), new ActionHandler(this, 3, view));
                    // The text is set on the dialog as well as on its input view, because the
                    // input view may not exist yet.
                    String fileName = dialog.text = holder.task.item.fileName;
                    TextView input = dialog.input;
                    if (input != null) {
                        input.setText(fileName);
                    }
                    dialog.show();
                    return;
                } else if (view == holder.infoView) {
                    TaskItem task2 = holder.task;
                    ListDialog dialog2 = new ListDialog((Activity) view.getContext(), new GeneralAdapter(this, 2, task2));
                    dialog2.header = holder.task.item.items;
                    dialog2.show();
                    return;
                } else if (view == holder.optionsButton) {
                    TabHolder screen2 = holder.cancelTask;
                    if (screen2 != null) {
                        TaskItem task3 = holder.task;
                        DownloadFragment script = (DownloadFragment) screen2.owner;
                        ArrayList<TaskItem> list = script.pendingItems;
                        // The index is taken before removing because the adapter's list is removed
                        // at that same position. Both lists must stay in the same order, or the
                        // wrong row disappears from the screen.
                        int remove = list.indexOf(task3);
                        if (remove != -1) {
                            list.remove(task3);
                            script.adapter.list.removeAt(remove);
                            SniffListener listener = script.listener;
                            if (listener != null) {
                                listener.onSniffCountChanged(list.size());
                            }
                            // When the last pending item is gone, the fragment closes itself. The
                            // listener has already been told the count is 0.
                            if (list.size() == 0) {
                                script.closeFragment();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (view == holder.primaryButton) {
                    TabHolder script2 = holder.cancelTask;
                    if (script2 != null) {
                        TaskItem task4 = holder.task;
                        DownloadFragment script3 = (DownloadFragment) script2.owner;
                        // When both c_2 checks pass and the activity is still alive, a
                        // confirmation dialog is shown first. If the activity is gone, nothing
                        // happens.
                        if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(script3.activity) == 2) {
                            if (DownloadFragment.isContextAlive(script3.activity)) {
                                try {
                                    MessageDialog2 dialog3 = new MessageDialog2(script3.activity, new GeneralAdapter(script2, 7, task4));
                                    dialog3.setMessage(script3.activity.getString(2131755362));
                                    dialog3.show();
                                    return;
                                } catch (Exception e) {
                                    script2.removeTask(task4);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            script2.removeTask(task4);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                TaskItemHolder holder2 = (TaskItemHolder) this.target;
                if (view == holder2.actionView) {
                    InputDialog dialog4 = new InputDialog((BaseActivity) view.getContext(), new ActionHandler(this, 2, view));
                    // The current name is stored on the dialog and pushed into the input only when
                    // the view already exists.
                    String fileName2 = dialog4.text = holder2.task.item.fileName;
                    TextView input2 = dialog4.input;
                    if (input2 != null) {
                        input2.setText(fileName2);
                    }
                    dialog4.show();
                    return;
                } else if (view == holder2.infoView) {
                    TaskItem task5 = holder2.task;
                    ListDialog dialog5 = new ListDialog((Activity) view.getContext(), new GeneralAdapter(this, 3, task5));
                    dialog5.header = holder2.task.item.items;
                    dialog5.show();
                    return;
                } else if (view == holder2.optionsButton) {
                    DelegatingAdapter script4 = holder2.refreshTask;
                    if (script4 != null) {
                        TaskItem task6 = holder2.task;
                        DownloadFragment screen3 = (DownloadFragment) script4.target;
                        ArrayList<TaskItem> list2 = screen3.pendingItems;
                        // The index is read before the removal so the adapter row at the same
                        // position goes too. pendingItems and the adapter list have to stay
                        // aligned.
                        int remove2 = list2.indexOf(task6);
                        if (remove2 != -1) {
                            list2.remove(task6);
                            screen3.adapter.list.removeAt(remove2);
                            SniffListener listener2 = screen3.listener;
                            if (listener2 != null) {
                                listener2.onSniffCountChanged(list2.size());
                            }
                            if (list2.size() == 0) {
                                screen3.closeFragment();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (view == holder2.secondaryButton) {
                    DelegatingAdapter script5 = holder2.refreshTask;
                    if (script5 != null) {
                        TaskItem task7 = holder2.task;
                        DownloadFragment screen4 = (DownloadFragment) script5.target;
                        DownloadItem item2 = task7.item;
                        // Items flagged 102 play in the floating audio player, and the download
                        // fragment closes afterwards. All other items open AcyPlayer.
                        if (item2.flags == 102) {
                            // Audio goes to the floating player instead of the video screen
                            String audioName = item2.fileName;
                            String audioPath = item2.path;
                            Map audioHeaders = item2.requestHeaders;
                            // With no floating player instance the audio is not played, but the
                            // fragment is still closed.
                            View playerView = CLAudioPlayer.instance;
                            if (playerView != null) {
                                playerView.setVisibility(0);
                                CLAudioPlayer.instance.setMediaTitle(audioName);
                                CLAudioPlayer player = CLAudioPlayer.instance;
                                Uri audioUri = Uri.parse(audioPath);
                                // The URI and headers are replaced only when parsing returns a
                                // URI. Otherwise the player is shown with the new title only.
                                if (audioUri != null) {
                                    player.mediaUri = audioUri;
                                    player.headers = audioHeaders;
                                    // Any pending message 1 is removed before a new one is sent,
                                    // so repeated taps leave only the latest request queued.
                                    player.handler.removeMessages(1);
                                    player.handler.obtainMessage(1, 0, 0).sendToTarget();
                                }
                            }
                            screen4.closeFragment();
                            return;
                        }
                        Context context2 = screen4.activity;
                        String name2 = item2.fileName;
                        String uri2 = item2.path;
                        String header2 = AppUtils.mapToJson(item2.requestHeaders);
                        int i = AcyPlayer.defaultIndex;
                        Intent putExtra = new Intent(context2, AcyPlayer.class);
                        putExtra.putExtra("name", name2);
                        putExtra.putExtra("uri", uri2);
                        putExtra.putExtra("header", header2);
                        context2.startActivity(putExtra);
                        return;
                    }
                    return;
                } else if (view != holder2.primaryButton) {
                    return;
                } else {
                    DelegatingAdapter script6 = holder2.refreshTask;
                    if (script6 != null) {
                        TaskItem task8 = holder2.task;
                        DownloadFragment fragment = (DownloadFragment) script6.target;
                        // This follows the same rule as the remove path: a dialog when both checks
                        // pass and the activity is alive, otherwise showRetryDialog.
                        if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(fragment.activity) == 2) {
                            if (DownloadFragment.isContextAlive(fragment.activity)) {
                                try {
                                    MessageDialog2 dialog6 = new MessageDialog2(fragment.activity, new GeneralAdapter(script6, 6, task8));
                                    dialog6.setMessage(fragment.activity.getString(2131755362));
                                    dialog6.show();
                                    return;
                                } catch (Exception e2) {
                                    script6.showRetryDialog(task8);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            script6.showRetryDialog(task8);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 2:
                ProgressItemHolder holder3 = (ProgressItemHolder) this.target;
                if (view == holder3.rootView) {
                    DownloadConfig playTask = holder3.item.task;
                    int playType = playTask.type;
                    // Type 101 opens AcyPlayer, type 102 goes to the floating audio player, and
                    // other types ignore the tap.
                    if (playType == 101) {
                        Context context3 = view.getContext();
                        DownloadConfig tempTask = holder3.item.task;
                        String name3 = tempTask.name;
                        String uri3 = tempTask.url;
                        String header3 = AppUtils.mapToJson(tempTask.request);
                        int i2 = AcyPlayer.defaultIndex;
                        Intent putExtra2 = new Intent(context3, AcyPlayer.class);
                        putExtra2.putExtra("name", name3);
                        putExtra2.putExtra("uri", uri3);
                        putExtra2.putExtra("header", header3);
                        context3.startActivity(putExtra2);
                        return;
                    } else if (playType == 102) {
                        String audioName2 = playTask.name;
                        String audioPath2 = playTask.url;
                        HashMap audioHeaders2 = playTask.request;
                        View playerView2 = CLAudioPlayer.instance;
                        if (playerView2 != null) {
                            playerView2.setVisibility(0);
                            CLAudioPlayer.instance.setMediaTitle(audioName2);
                            CLAudioPlayer player2 = CLAudioPlayer.instance;
                            Uri audioUri2 = Uri.parse(audioPath2);
                            if (audioUri2 != null) {
                                player2.mediaUri = audioUri2;
                                player2.headers = audioHeaders2;
                                // Earlier queued play messages are dropped so that only this
                                // request is handled.
                                player2.handler.removeMessages(1);
                                player2.handler.obtainMessage(1, 0, 0).sendToTarget();
                            }
                        }
                        return;
                    } else {
                        return;
                    }
                } else if (view == holder3.moreButton) {
                    DownloadHandler script7 = holder3.handler;
                    if (script7 != null) {
                        DownloadEntry item3 = holder3.item;
                        DownloadListFragment screen5 = script7.list;
                        ArrayList<MenuItem2> list3 = new ArrayList<>();
                        int kind = item3.viewType;
                        // A menu is offered only for entry kinds 1 and 2. Other kinds do nothing.
                        if (kind == 1 || kind == 2) {
                            int state = item3.task.task.getState();
                            // The first menu entry depends on task state: 1001 gets id 1 and 1002
                            // gets id 2. Any other state shows no menu at all.
                            if (state == 1001) {
                                list3.add(new MenuItem2(1, screen5.activity.getString(2131755431)));
                            } else if (state != 1002) {
                                return;
                            } else {
                                list3.add(new MenuItem2(2, screen5.activity.getString(2131755429)));
                            }
                            list3.add(new MenuItem2(3, screen5.activity.getString(2131755277)));
                            list3.add(new MenuItem2(4, screen5.activity.getString(2131755424)));
                            list3.add(new MenuItem2(5, screen5.activity.getString(2131755417)));
                            list3.add(new MenuItem2(6, screen5.activity.getString(2131755252)));
                            // The dialog's tag holds the task so that the item callback can act on
                            // it.
                            screen5.progressDialog.tag = item3.task;
                            screen5.progressDialog.setItems(list3);
                            screen5.progressDialog.itemCallback = new ActionHandler(script7, 10, item3);
                            screen5.progressDialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (view != holder3.optionsIcon) {
                    return;
                } else {
                    // Each link from entry to task to download task is checked, so a partly bound
                    // row ignores the tap.
                    DownloadEntry item4 = holder3.item;
                    if (item4 == null) {
                        return;
                    }
                    DownloadConfig fileTask = item4.task;
                    if (fileTask == null) {
                        return;
                    }
                    DownloadTask downloadTask = fileTask.task;
                    if (downloadTask == null) {
                        return;
                    }
                    int flag = downloadTask.getState();
                    // In state 1002 the toggle starts the task, in 1001 it stops it, and in any
                    // other state it does nothing.
                    if (flag == 1002) {
                        // When both c_2 checks pass, a confirmation dialog is shown and the start
                        // is left to its handler instead of starting directly.
                        if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(view.getContext()) == 2) {
                            MessageDialog2 dialog7 = new MessageDialog2((Activity) view.getContext(), new MultiHandler(0, downloadTask));
                            dialog7.setMessage(view.getContext().getString(2131755362));
                            dialog7.show();
                            return;
                        }
                        downloadTask.start();
                        return;
                    } else if (flag == 1001) {
                        downloadTask.stop();
                        return;
                    } else {
                        return;
                    }
                }
            case 3:
                ImageItemHolder holder4 = (ImageItemHolder) this.target;
                if (view == holder4.rootView) {
                    DownloadTask downloadTask2 = holder4.item.task.task;
                    if ((downloadTask2 instanceof HlsDownloadTask)) {
                        HlsDownloadTask task9 = (HlsDownloadTask) downloadTask2;
                        // Cancelled or converting HLS tasks ignore play taps.
                        if (task9.cancelled || task9.converting) {
                            return;
                        }
                        // A task not in state 1001 is started first and then the live player opens
                        // on its ident. A task already in 1001 opens the player directly.
                        if (task9.state != 1001) {
                            // When both c_2 checks pass, a dialog is shown in place of starting
                            // and opening the player.
                            if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(view.getContext()) == 2) {
                                MessageDialog2 dialog8 = new MessageDialog2((Activity) view.getContext(), new PopupHolder(this, task9, view, 2, false));
                                dialog8.setMessage(view.getContext().getString(2131755362));
                                dialog8.show();
                                return;
                            }
                            task9.start();
                            Context liveContext = view.getContext();
                            String ident = holder4.item.task.ident;
                            int liveIndex2 = AcyLivePlayer.defaultIndex;
                            Intent liveIntent = new Intent(liveContext, AcyLivePlayer.class);
                            liveIntent.putExtra("ident", ident);
                            liveContext.startActivity(liveIntent);
                            return;
                        }
                        Context liveContext2 = view.getContext();
                        String ident2 = holder4.item.task.ident;
                        int liveIndex3 = AcyLivePlayer.defaultIndex;
                        Intent liveIntent2 = new Intent(liveContext2, AcyLivePlayer.class);
                        liveIntent2.putExtra("ident", ident2);
                        liveContext2.startActivity(liveIntent2);
                        return;
                    }
                    return;
                } else if (view == holder4.toggleIcon) {
                    DownloadEntry item5 = holder4.item;
                    if (item5 == null) {
                        return;
                    }
                    DownloadConfig msgTask = item5.task;
                    if (msgTask == null) {
                        return;
                    }
                    DownloadTask downloadTask3 = msgTask.task;
                    if (downloadTask3 == null) {
                        return;
                    }
                    int msgState = downloadTask3.getState();
                    // This is the same start/stop rule as the toggle in case 2: 1002 starts
                    // (possibly via a confirmation dialog), 1001 stops, and other states are
                    // ignored.
                    if (msgState == 1002) {
                        if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(view.getContext()) == 2) {
                            MessageDialog2 dialog9 = new MessageDialog2((Activity) view.getContext(), new DelegatingAdapter(1, downloadTask3));
                            dialog9.setMessage(view.getContext().getString(2131755362));
                            dialog9.show();
                            return;
                        }
                        downloadTask3.start();
                        return;
                    } else if (msgState == 1001) {
                        downloadTask3.stop();
                        return;
                    } else {
                        return;
                    }
                } else if (view == holder4.actionIcon) {
                    DownloadTask downloadTask4 = holder4.item.task.task;
                    if ((downloadTask4 instanceof HlsDownloadTask)) {
                        HlsDownloadTask task10 = (HlsDownloadTask) downloadTask4;
                        // Preparing is only attempted once the task reports enough segments.
                        // Before that the tap does nothing.
                        if (task10.hasEnoughSegments()) {
                            task10.prepareAndStart();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (view != holder4.moreButton) {
                    return;
                } else {
                    OwnerHolder parentHolder = holder4.command;
                    if (parentHolder == null) {
                        return;
                    }
                    DownloadEntry item6 = holder4.item;
                    DownloadListFragment screen6 = parentHolder.owner;
                    ArrayList<MenuItem2> list4 = new ArrayList<>();
                    // The menu is built only for states 1001 and 1002. Its first entry's id tells
                    // the callback which of the two states the task was in.
                    int msgState2 = item6.task.task.getState();
                    if (msgState2 == 1001) {
                        list4.add(new MenuItem2(1, screen6.activity.getString(2131755431)));
                    } else if (msgState2 != 1002) {
                        return;
                    } else {
                        list4.add(new MenuItem2(2, screen6.activity.getString(2131755429)));
                    }
                    list4.add(new MenuItem2(3, screen6.activity.getString(2131755277)));
                    list4.add(new MenuItem2(4, screen6.activity.getString(2131755424)));
                    list4.add(new MenuItem2(5, screen6.activity.getString(2131755417)));
                    list4.add(new MenuItem2(6, screen6.activity.getString(2131755252)));
                    screen6.progressDialog.tag = item6.task;
                    screen6.progressDialog.setItems(list4);
                    screen6.progressDialog.itemCallback = new GeneralAdapter(parentHolder, 9, item6);
                    screen6.progressDialog.show();
                    return;
                }
            case 4:
                DownloadCallback downloadCallback = ((CounterItemHolder) this.target).callback;
                DownloadDbHelper database = DownloadDbHelper.getInstance();
                ArrayList<DownloadConfig> list5 = null;
                // The query runs while holding the database instance, because the opened
                // SQLiteDatabase is stored in a shared field and closed in the finally block.
                synchronized (database) {
                    try {
                        SQLiteDatabase readableDatabase = ((DownloadOpenHelper) database.data).getReadableDatabase();
                        database.cache = readableDatabase;
                        // Only finished downloads are listed, newest first by timestamp.
                        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM download WHERE complete != 0 ORDER BY timestamp DESC",
                                null);
                        if (cursor != null) {
                            ArrayList<DownloadConfig> rows = new ArrayList<>();
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                DownloadConfig config = new DownloadConfig();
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
                                config.complete = cursor.getInt(cursor.getColumnIndex("complete")) != 0;
                                String request = cursor.getString(cursor.getColumnIndex("request"));
                                // Headers always get an empty map, so a row with an empty request
                                // column yields no headers rather than null.
                                config.request = new HashMap<>();
                                // Request headers are stored as a JSON object
                                if (!TextUtils.isEmpty(request)) {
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
                            list5 = rows;
                        }
                    } catch (Exception e) {
                        list5 = null;
                    } finally {
                        ((SQLiteDatabase) database.cache).close();
                    }
                }
                // The menu appears only when at least one finished download exists. An empty
                // result or a failed query shows a toast.
                if (list5 != null && list5.size() != 0) {
                    ArrayList<MenuItem2> menus = new ArrayList<>();
                    menus.add(new MenuItem2(1, downloadCallback.list.activity.getString(2131755313)));
                    menus.add(new MenuItem2(2, downloadCallback.list.activity.getString(2131755259)));
                    menus.add(new MenuItem2(3, downloadCallback.list.activity.getString(2131755252)));
                    // The tag is cleared because this menu acts on the whole list, which goes to
                    // the callback, not on one task.
                    downloadCallback.list.progressDialog.tag = null;
                    downloadCallback.list.progressDialog.setItems(menus);
                    downloadCallback.list.progressDialog.itemCallback = new GeneralAdapter(downloadCallback, 8, list5);
                    downloadCallback.list.progressDialog.show();
                    return;
                }
                Context toastContext = downloadCallback.list.activity;
                AppUtils.showToast(toastContext, toastContext.getString(2131755275));
                return;
            case 5:
                DateItemHolder holder6 = (DateItemHolder) this.target;
                if (view == holder6.rootView) {
                    DownloadConfig task11 = holder6.item.task;
                    if (AppUtils.isAndroidQOrLater()) {
                        // The file is looked up as directory plus name plus suffix. A missing file
                        // ignores the tap.
                        File file = new File(DownloadExecutor.downloadDir, task11.name + task11.suffix);
                        // On Android Q and later with scoped storage the file URI is used
                        // directly. Otherwise a media URI is looked up by the file's name.
                        if (DownloadExecutor.usesExternalStorage()) {
                            if (file.exists()) {
                                CLAudioPlayer.showMedia(task11.name, Uri.fromFile(file).toString());
                                return;
                            }
                            return;
                        } else if (file.exists()) {
                            Uri audio = AppUtils.findMediaUriById(view.getContext(), file.getName());
                            // A media lookup that returns null plays nothing.
                            if (audio != null) {
                                CLAudioPlayer.showMedia(task11.name, audio.toString());
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        File file2 = new File(DownloadExecutor.downloadDir, task11.name + task11.suffix);
                        if (file2.exists()) {
                            CLAudioPlayer.showMedia(task11.name, Uri.fromFile(file2).toString());
                            return;
                        }
                        return;
                    }
                } else if (view == holder6.moreButton) {
                    OwnerHolder script8 = holder6.command;
                    if (script8 == null) {
                        return;
                    }
                    DownloadEntry item7 = holder6.item;
                    ArrayList<MenuItem2> list6 = new ArrayList<>();
                    list6.add(new MenuItem2(1, script8.owner.activity.getString(2131755398)));
                    list6.add(new MenuItem2(2, script8.owner.activity.getString(2131755312)));
                    list6.add(new MenuItem2(3, script8.owner.activity.getString(2131755277)));
                    list6.add(new MenuItem2(4, script8.owner.activity.getString(2131755424)));
                    list6.add(new MenuItem2(5, script8.owner.activity.getString(2131755423)));
                    list6.add(new MenuItem2(6, script8.owner.activity.getString(2131755252)));
                    script8.owner.progressDialog.setItems(list6);
                    script8.owner.progressDialog.itemCallback = new GeneralAdapter(script8, 10, item7);
                    script8.owner.progressDialog.show();
                    return;
                } else {
                    return;
                }
            case 6:
                ExtItemHolder holder7 = (ExtItemHolder) this.target;
                if (view == holder7.rootView) {
                    DownloadConfig task12 = holder7.item.task;
                    if (AppUtils.isAndroidQOrLater()) {
                        File file3 = new File(DownloadExecutor.downloadDir, task12.name + task12.suffix);
                        if (DownloadExecutor.usesExternalStorage()) {
                            if (file3.exists()) {
                                com.bumptech.glide.c_2.l(view.getContext(), file3);
                                return;
                            }
                            return;
                        } else if (file3.exists()) {
                            AppUtils.findMediaUriById(view.getContext(), file3.getName());
                            com.bumptech.glide.c_2.l(view.getContext(), file3);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        File file4 = new File(DownloadExecutor.downloadDir, task12.name + task12.suffix);
                        if (file4.exists()) {
                            com.bumptech.glide.c_2.l(view.getContext(), file4);
                            return;
                        }
                        return;
                    }
                } else if (view == holder7.moreButton) {
                    OwnerHolder parentHolder2 = holder7.command;
                    if (parentHolder2 == null) {
                        return;
                    }
                    DownloadEntry item8 = holder7.item;
                    ArrayList<MenuItem2> list7 = new ArrayList<>();
                    list7.add(new MenuItem2(1, parentHolder2.owner.activity.getString(2131755398)));
                    list7.add(new MenuItem2(2, parentHolder2.owner.activity.getString(2131755312)));
                    list7.add(new MenuItem2(3, parentHolder2.owner.activity.getString(2131755277)));
                    list7.add(new MenuItem2(4, parentHolder2.owner.activity.getString(2131755424)));
                    list7.add(new MenuItem2(5, parentHolder2.owner.activity.getString(2131755423)));
                    list7.add(new MenuItem2(6, parentHolder2.owner.activity.getString(2131755252)));
                    parentHolder2.owner.progressDialog.setItems(list7);
                    parentHolder2.owner.progressDialog.itemCallback = new ActionHandler(parentHolder2, 9, item8);
                    parentHolder2.owner.progressDialog.show();
                    return;
                } else {
                    return;
                }
            case 7:
                ThumbItemHolder holder8 = (ThumbItemHolder) this.target;
                if (view == holder8.rootView) {
                    DownloadConfig task13 = holder8.item.task;
                    if (AppUtils.isAndroidQOrLater()) {
                        // Video files are always looked up with a ".mp4" suffix, not the stored
                        // suffix.
                        File file5 = new File(DownloadExecutor.downloadDir, task13.name + ".mp4");
                        if (DownloadExecutor.usesExternalStorage()) {
                            if (file5.exists()) {
                                AcyPlayer.launch(view.getContext(), task13.name, Uri.fromFile(file5).toString());
                                return;
                            }
                            return;
                        } else if (file5.exists()) {
                            Uri video = AppUtils.findMediaUriById(view.getContext(), file5.getName());
                            // A media lookup that returns null opens nothing.
                            if (video != null) {
                                AcyPlayer.launch(view.getContext(), task13.name, video.toString());
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        File file6 = new File(DownloadExecutor.downloadDir, task13.name + ".mp4");
                        if (file6.exists()) {
                            AcyPlayer.launch(view.getContext(), task13.name, Uri.fromFile(file6).toString());
                            return;
                        }
                        return;
                    }
                } else if (view == holder8.moreButton) {
                    OwnerHolder parentHolder3 = holder8.command;
                    if (parentHolder3 == null) {
                        return;
                    }
                    DownloadEntry item9 = holder8.item;
                    ArrayList<MenuItem2> list8 = new ArrayList<>();
                    list8.add(new MenuItem2(1, parentHolder3.owner.activity.getString(2131755398)));
                    list8.add(new MenuItem2(2, parentHolder3.owner.activity.getString(2131755312)));
                    list8.add(new MenuItem2(3, parentHolder3.owner.activity.getString(2131755277)));
                    list8.add(new MenuItem2(4, parentHolder3.owner.activity.getString(2131755424)));
                    list8.add(new MenuItem2(5, parentHolder3.owner.activity.getString(2131755423)));
                    list8.add(new MenuItem2(6, parentHolder3.owner.activity.getString(2131755252)));
                    parentHolder3.owner.progressDialog.setItems(list8);
                    parentHolder3.owner.progressDialog.itemCallback = new ActionHandler(parentHolder3, 11, item9);
                    parentHolder3.owner.progressDialog.show();
                    return;
                } else {
                    return;
                }
            case 8:
                onBrowserHomeClick(view);
                return;
            case 9:
                TabSheet screen7 = (TabSheet) this.target;
                screen7.hide();
                if (view == screen7.shareView) {
                    DelegatingAdapter script9 = screen7.eventListener;
                    if (script9 != null) {
                        // Close every window, then open a fresh one
                        BrowserManager manager9 = (BrowserManager) script9.target;
                        manager9.container.removeAllViews();
                        manager9.windows.clear();
                        manager9.addWindow(null, false);
                        return;
                    }
                    return;
                } else if (view == screen7.openView) {
                    DelegatingAdapter script10 = screen7.eventListener;
                    if (script10 != null) {
                        ((BrowserManager) script10.target).addWindow(null, false);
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
                InputDialog dialog10 = (InputDialog) this.target;
                if (view == dialog10.okButton) {
                    dialog10.dismiss();
                    return;
                } else if (view == dialog10.cancelButton) {
                    dialog10.dismiss();
                    InputListener listener3 = dialog10.listener;
                    if (listener3 != null) {
                        listener3.onInput(dialog10, dialog10.input.getText().toString());
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    private final void onDialogButtonClick(View view) {
        MessageDialog2 dlg = (MessageDialog2) this.target;
        // Confirm dismisses and drops the callback without calling it. Only the close button calls
        // refresh.
        if (view == dlg.confirmButton) {
            dlg.dismiss();
            if (dlg.callback != null) {
                dlg.callback = null;
            }
        } else if (view == dlg.closeButton) {
            dlg.dismiss();
            Refreshable refreshable = (Refreshable) dlg.callback;
            // The callback is cleared after refresh so a later click cannot run it again.
            if (refreshable != null) {
                refreshable.refresh();
                dlg.callback = null;
            }
        }
    }

    private final void markDismissed(View view) {
        LoadingDialog dialog = (LoadingDialog) this.target;
        dialog.cancelled = true;
    }

    private final void onExitOrOpenLink(View view) {
        ListDialog dlg = (ListDialog) this.target;
        // The adapter view closes the app and resets the static shown, current and handler fields,
        // so a later dialog starts from a clean state.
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
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
                dlg.a.startActivity(intent);
            } catch (Exception exception) {
            }
        }
    }

    private final void dismissPopup(View view) {
        PrivacyDialog dialog = (PrivacyDialog) this.target;
        dialog.dismiss();
    }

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
                    browser.drawerLayout.b(browser.mainMenu);
                    return;
                }
                return;
            }
            return;
        } else if (view == header.historyButton) {
            HostHolder holder2 = header.eventListener;
            if (holder2 != null) {
                BrowserCallbackImpl impl2 = (BrowserCallbackImpl) holder2;
                BrowserManager manager2 = impl2.manager;
                FragmentHolder fragmentHolder2 = manager2.eventListener;
                if (fragmentHolder2 != null) {
                    ((TabHolder) fragmentHolder2).openUrl(null);
                    return;
                }
                return;
            }
            return;
        } else {
            return;
        }
    }

    private final void onBrowserTabClick(View view) {
        TabViewHolder holder = (TabViewHolder) this.target;
        TabSheet parent = holder.sheet;
        if (view == holder.itemView) {
            parent.hide();
            DelegatingAdapter script = parent.eventListener;
            if (script != null) {
                BrowserView subWindow = holder.tab;
                BrowserManager browserManager = (BrowserManager) script.target;
                if (subWindow == null) {
                    int hideState = BrowserManager.INDEX_DEFAULT;
                    return;
                }
                // The switch happens only if the tapped tab is not already current and is still
                // among the manager's windows. A tab closed in the meantime is ignored.
                if (browserManager.currentWindow != subWindow && browserManager.windows.indexOf(subWindow) != -1) {
                    BrowserView bw2 = browserManager.currentWindow;
                    // Media in the outgoing window is paused before the new window is brought to
                    // the front and its WebView is resumed.
                    if (bw2 != null) {
                        bw2.pauseMedia();
                    }
                    browserManager.currentWindow = subWindow;
                    subWindow.bringToFront();
                    browserManager.currentWindow.webView.onResume();
                    // The home view follows the new window's own visible flag (0 is VISIBLE, 8 is
                    // GONE).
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
            DelegatingAdapter script2 = parent.eventListener;
            if (script2 != null) {
                BrowserView subWindow2 = holder.tab;
                BrowserManager manager = (BrowserManager) script2.target;
                int hideState2 = BrowserManager.INDEX_DEFAULT;
                // The sheet's adapter is refreshed after removal so the closed tab's row
                // disappears.
                manager.removeWindow(subWindow2);
                parent.adapter.refresh();
                return;
            }
            return;
        }
    }

    private final void onMainMenuClick(View view) {
        MainMenu menu = (MainMenu) this.target;
        if (view == menu.menuItem1) {
            Intent intent = new Intent(menu.context, (Class<?>) AcySetting.class);
            ActivityLauncher.startActivityGuarded(menu.context, intent);
            OpenTarget listener = menu.eventListener;
            if (listener != null) {
                ((DelegatingAdapter) listener).closeMenu();
                return;
            }
            return;
        } else if (view == menu.menuItem2) {
            Intent intent2 = new Intent(menu.context, (Class<?>) AcyHistory.class);
            ActivityLauncher.startActivityGuarded(menu.context, intent2);
            OpenTarget listener2 = menu.eventListener;
            if (listener2 != null) {
                ((DelegatingAdapter) listener2).closeMenu();
                return;
            }
            return;
        } else if (view == menu.menuItem3) {
            OpenTarget listener3 = menu.eventListener;
            if (listener3 != null) {
                ((DelegatingAdapter) listener3).closeMenu();
            }
            // The shared text combines a string resource with the store link for this app's own
            // package name.
            com.bumptech.glide.c_2.p(menu.context,
                    "[[[" + menu.context.getString(2131755425) + "  http://play.google.com/store/apps/details?id="
                    + menu.context.getPackageName() + "]]]");
            return;
        } else if (view == menu.menuItem4) {
            OpenTarget listener4 = menu.eventListener;
            if (listener4 != null) {
                ((DelegatingAdapter) listener4).closeMenu();
            }
            Context feedbackContext = menu.context;
            com.bumptech.glide.c_2.m(feedbackContext, feedbackContext.getString(2131755399));
            return;
        } else if (view == menu.menuItem5) {
            Intent intent3 = new Intent(menu.context, (Class<?>) AcyAbout.class);
            ActivityLauncher.startActivityGuarded(menu.context, intent3);
            OpenTarget listener5 = menu.eventListener;
            if (listener5 != null) {
                ((DelegatingAdapter) listener5).closeMenu();
                return;
            }
            return;
        } else if (view == menu.purchaseItem) {
            // The purchase entry launches billing without calling closeMenu, unlike the other
            // entries.
            Intent intent4 = new Intent(menu.context, (Class<?>) BillingActivity.class);
            ActivityLauncher.startActivityGuarded(menu.context, intent4);
            return;
        } else if (view != menu.menuItem7 || TextUtils.isEmpty(DownloadExecutor.latestUrl)) {
            return;
        } else {
            try {
                Uri uri = Uri.parse(DownloadExecutor.latestUrl);
                Intent intent5 = new Intent("android.intent.action.VIEW", uri);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the view intent start from the
                // menu's context.
                intent5.addFlags(268435456);
                menu.context.startActivity(intent5);
                return;
            } catch (Exception e) {
                return;
            }
        }
    }

    private final void onAboutClick(View view) {
        AcyAbout about = (AcyAbout) this.target;
        if (view == about.infoRow) {
            about.finish();
        } else if (view == about.linkText) {
            PrivacyDialog dlg = new PrivacyDialog(about);
            // Action 28 only dismisses this dialog.
            dlg.clickListener = new ClickHandler(28, dlg);
            dlg.b.setCancelable(true);
            dlg.b.setCanceledOnTouchOutside(true);
            dlg.show();
        }
    }

    private final void onHistoryClearClick(View view) {
        AcyHistory history = (AcyHistory) this.target;
        if (view == history.backButton) {
            history.finish();
        } else if (view == history.clearButton) {
            // The in-memory lists and the view are cleared only when the request reports success.
            // On failure the screen keeps showing the old items.
            boolean deleted = (Boolean) MultiHolder.getInstance().execute(new ByteRequest((byte) 0, 24));
            if (deleted) {
                ArrayList<HistoryItem> arrayList = history.allItems;
                if (arrayList != null) {
                    arrayList.clear();
                }
                ArrayList<HistoryItem> arrayList2 = history.visibleItems;
                if (arrayList2 != null) {
                    arrayList2.clear();
                }
                ItemAdapter itemAdapter = history.adapter;
                if (itemAdapter != null) {
                    itemAdapter.refresh();
                }
                // When empty, the empty view is shown (0 is VISIBLE) and the list holder is hidden
                // (8 is GONE).
                history.emptyView.setVisibility(0);
                ((FrameLayout) history.header.view).setVisibility(8);
            }
        }
    }

    private final void onHistoryItemRemoveClick(View view) {
        ItemViewHolder holder = (ItemViewHolder) this.target;
        AcyHistory history = (AcyHistory) holder.owner;
        if (view == holder.rootView) {
            long removeId = ((HistoryItem) holder.boundItem).id;
            // The row is removed from memory only when the stored entry was removed. The visible
            // list is then rebuilt from allItems.
            boolean removed = (Boolean) MultiHolder.getInstance().execute(new e0_2(removeId));
            if (removed) {
                if (history.allItems != null) {
                    // After a match, j is stepped back once so the element that slides into slot j
                    // is still checked. Every entry with the same id is dropped, not just the
                    // first.
                    int j = 0;
                    while (j < history.allItems.size()) {
                        if (history.allItems.get(j).id == ((HistoryItem) holder.boundItem).id) {
                            history.allItems.remove(j);
                            j--;
                        }
                        j++;
                    }
                }
                history.visibleItems = AcyHistory.buildHistoryList(history);
                history.adapter.refresh();
                if (history.visibleItems.size() == 0) {
                    history.emptyView.setVisibility(0);
                    ((FrameLayout) history.header.view).setVisibility(8);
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
            int historyIndex = AcyHistory.DEFAULT_MODE;
            // The URL is handed to the browser through the command bus, and the history screen
            // closes.
            CommandBus.sendCommand(history, "cmd_bus_open_browser_url", bundle);
            history.finish();
            return;
        } else if (view != holder.deleteView) {
            return;
        } else {
            // The stored delete runs only if the item was actually in allItems, and it is keyed by
            // the item's kind value.
            boolean removed = history.allItems.remove(holder.item);
            if (removed) {
                int dateGroupId = holder.item.kind;
                boolean deleted = (Boolean) MultiHolder.getInstance().execute(new IntRequest(dateGroupId, 12));
                if (deleted) {
                    history.visibleItems = AcyHistory.buildHistoryList(history);
                    history.adapter.refresh();
                    if (history.visibleItems.size() == 0) {
                        history.emptyView.setVisibility(0);
                        ((FrameLayout) history.header.view).setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    private final void onHistoryItemDelete(View view) {
        HistoryIdHolder holder = (HistoryIdHolder) this.target;
        AcyHistory history = (AcyHistory) holder.history;
        long deleteId = holder.id;
        // The delete is by id, and memory is updated only when it succeeds.
        boolean removed = (Boolean) MultiHolder.getInstance().execute(new e0_2(deleteId));
        if (removed) {
            if (history.allItems != null) {
                // The j-- after a removal cancels the loop's j++, so the shifted neighbour is
                // still examined.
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
                history.emptyView.setVisibility(0);
                ((FrameLayout) history.header.view).setVisibility(8);
            }
        }
    }

    private final void onSettingClick(View view) {
        AcySetting setting = (AcySetting) this.target;
        if (view == setting.firstOption) {
            setting.finish();
        } else if (view == setting.secondOption) {
            // The new value is the inverse of what c_2.g() reports. It is stored in the static
            // field and persisted under "only_wifi_download".
            boolean wifiOnly = com.bumptech.glide.c_2.c = !com.bumptech.glide.c_2.g();
            com.bumptech.glide.c_2.b.edit().putBoolean("only_wifi_download", com.bumptech.glide.c_2.c).apply();
            setting.cacheCheck.setCheck(wifiOnly);
        } else if (view == setting.thirdOption) {
            // The ad filter flips the persisted "ad_filter" value, which defaults to false, and
            // mirrors it into the static field.
            boolean on = com.bumptech.glide.c_2.d = !com.bumptech.glide.c_2.b.getBoolean("ad_filter", false);
            com.bumptech.glide.c_2.b.edit().putBoolean("ad_filter", com.bumptech.glide.c_2.d).apply();
            setting.adFilterCheck.setCheck(on);
        }
    }

    private final void onPurchaseClick(View view) {
        BillingHolder holder = (BillingHolder) this.target;
        PurchaseItemHolder billingItem = holder.purchaseItem;
        // A missing or consumed item ignores the tap.
        if (billingItem == null || billingItem.consumed) {
            return;
        }
        ProductDetails details = billingItem.details;
        BillingViewModel model = BillingActivity.viewModel;
        BillingActivity billingActivity = holder.billingActivity;
        String productId = details.productId;
        BillingManager billingManager = model.manager;
        // Products unknown to the manager are ignored. A known product whose details are not
        // loaded is logged and skipped.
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
        // The first offer's token is used. An empty token throws IllegalArgumentException before
        // any flow is launched.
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
        builder.secondary = offerToken;
        if ((ProductDetails) builder.primary == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // Exactly one ProductParams is built, and the following checks reject a null entry or an
        // empty list.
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
        // packageNameSet is true only when the product JSON carries a non-empty "packageName".
        bParams.packageNameSet = !isEmpty && !((ProductParams) products.get(0)).details.json.optString("packageName").isEmpty();
        int hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null) ? 1 : 0;
        boolean noExternalId = TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && !noExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        bParams.subscriptionParams = new DefaultParams();
        bParams.extraList = new ArrayList<>();
        bParams.products = q_2.k(products);
        billingManager.client.launch(billingActivity, bParams);
    }

    private final void onSelectAllClick(View view) {
        DownloadFragment fragment = (DownloadFragment) this.target;
        if (view == fragment.iconView) {
            fragment.closeFragment();
        } else if (view == fragment.retryButton) {
            // Clearing all pending items reports a count of 0 to the listener before the fragment
            // closes.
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

    private final void onSearchClearClick(View view) {
        SearchFragment sa = (SearchFragment) this.target;
        if (view == sa.clearButton) {
            // Both the current and the pending query are reset along with the text field.
            sa.query = null;
            sa.pendingQuery = null;
            sa.input.getEditableText().clear();
            return;
        } else if (view == sa.submitButton) {
            // A URL is loaded only with a listener and a non-empty query. The search closes either
            // way.
            if (sa.listener != null && !TextUtils.isEmpty(sa.query)) {
                MainListener listener = sa.listener;
                String query = sa.query;
                FgtBrowser fgtBrowser = listener.activity.browserFragment;
                BrowserManager browserManager = fgtBrowser.browserManager;
                browserManager.loadUrl(query);
            }
            sa.close();
            return;
        } else {
            return;
        }
    }

    private final void onSearchSubmit(View view) {
        ResourceRequest dlg = (ResourceRequest) this.target;
        SearchFragment search = dlg.search;
        MainListener listener = search.listener;
        // The typed text is loaded as is, and the search closes even without a listener.
        if (listener != null) {
            String inputText = dlg.queryView.text;
            FgtBrowser fgtBrowser = listener.activity.browserFragment;
            BrowserManager browserManager = fgtBrowser.browserManager;
            browserManager.loadUrl(inputText);
        }
        search.close();
    }

    private final void onSearchSubmitAlt(View view) {
        SearchSubmitAltHolder dlg = (SearchSubmitAltHolder) this.target;
        SearchFragment search = dlg.search;
        MainListener listener = search.listener;
        // This does the same as action 21, but for a different holder type.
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
        if (view == bar.refreshButton) {
            AddressListener listener = bar.eventListener;
            if (listener != null) {
                DelegatingAdapter script = (DelegatingAdapter) listener;
                // With refreshing set, the button reloads the page and puts the URL back into the
                // title view. Otherwise it stops the current load.
                if (bar.refreshing) {
                    BrowserView browserView = (BrowserView) script.target;
                    browserView.webView.reload();
                    browserView.addressBar.setTitle(browserView.webView.getUrl());
                    return;
                }
                ((BrowserView) script.target).webView.stopLoading();
                return;
            }
            return;
        } else if (view == bar.backButton) {
            AddressListener listener2 = bar.eventListener;
            if (listener2 != null) {
                DelegatingAdapter script2 = (DelegatingAdapter) listener2;
                BrowserView browserView2 = (BrowserView) script2.target;
                TabListener eventListeners = browserView2.tabListener;
                if (eventListeners != null) {
                    String url2 = browserView2.webView.getUrl();
                    BrowserCallbackImpl impl = (BrowserCallbackImpl) eventListeners;
                    BrowserManager manager = impl.manager;
                    FragmentHolder fragmentHolder = manager.eventListener;
                    if (fragmentHolder != null) {
                        ((TabHolder) fragmentHolder).openUrl(url2);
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
        AddressListener listener3 = bar.eventListener;
        if (listener3 == null) {
            return;
        }
        DelegatingAdapter script3 = (DelegatingAdapter) listener3;
        BrowserView browserView3 = (BrowserView) script3.target;
        String url3 = browserView3.webView.getUrl();
        if (TextUtils.isEmpty(url3)) {
            return;
        }
        ArrayList<MenuAction> acList = new ArrayList<>();
        int index;
        if (TextUtils.isEmpty(url3)) {
            index = -1;
        } else {
            index = (Integer) MultiHolder.getInstance().execute(new UrlCheck(url3, 3));
        }
        // The index comes from a UrlCheck lookup on the current URL. -1 picks the first label for
        // action 1, and any other index picks the second.
        if (index != -1) {
            acList.add(new MenuAction(1, browserView3.context.getString(2131755253)));
        } else {
            acList.add(new MenuAction(1, browserView3.context.getString(2131755233)));
        }
        acList.add(new MenuAction(2, browserView3.context.getString(2131755424)));
        acList.add(new MenuAction(3, browserView3.context.getString(2131755417)));
        // The index and URL are captured now and handed to the popup's menu actions. They are not
        // re-read when an action is picked.
        MultiHolder multiHolder = new MultiHolder(script3, index, url3, 1);
        PopupHolder popupHolder = new PopupHolder(11, false);
        popupHolder.payload = multiHolder;
        popupHolder.context = menuButton.getContext();
        int[] rootLocation = new int[2];
        menuButton.getLocationOnScreen(rootLocation);
        View popupContent = LayoutInflater.from((Context) popupHolder.context).inflate(2131427424, null);
        popupContent.setOnClickListener(new app.browse.holder.ClickHandler(1, popupHolder));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) popupContent.findViewById(2131230867)
                .getLayoutParams();
        params.leftMargin = rootLocation[0];
        int v1 = rootLocation[1];
        Context mainContext = (Context) popupHolder.context;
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
        // The popup fills the screen, so its content starts below the status bar while
        // getLocationOnScreen counts from the top of the display. Subtracting the bar height lines
        // the anchor up with the button, e.g. a button at y=300 with a 72px bar gives topMargin
        // 228.
        params.topMargin = v1 - statusBarHeight;
        params.width = menuButton.getWidth();
        params.height = menuButton.getHeight();
        LinearLayout linearLayout = (LinearLayout) popupContent.findViewById(2131230932);
        float maxWidth = 0.0F;
        for (int i = 0; i < acList.size(); i++) {
            MenuAction action = acList.get(i);
            // Dividers go only between rows, so three actions get two dividers.
            int drawGap = i < acList.size() - 1 ? 1 : 0;
            View root = LayoutInflater.from(linearLayout.getContext()).inflate(2131427425, linearLayout, false);
            TextView textView = (TextView) root.findViewById(2131231401);
            textView.setText(action.url);
            textView.setTextColor(((Context) popupHolder.context).getResources().getColor(2131034937));
            root.setOnClickListener(new ItemMenuClickListener(popupHolder, action));
            linearLayout.addView(root);
            if (drawGap != 0) {
                View divider = new View((Context) popupHolder.context);
                divider.setBackgroundColor(-2004318072);
                linearLayout.addView(divider, new LinearLayout.LayoutParams(-1, 1));
            }
            float runtimeMeasurement = textView.getPaint().measureText(action.url);
            if (runtimeMeasurement > maxWidth) {
                maxWidth = runtimeMeasurement;
            }
        }
        // The menu panel is as wide as its widest label plus 50dp, e.g. labels of 120px and 180px
        // give 180px plus the dp padding.
        linearLayout.getLayoutParams().width = AppUtils.dpToPx(50) + (int) maxWidth;
        PopupWindow window = new PopupWindow(popupContent, -1, -1);
        popupHolder.window = window;
        window.setOutsideTouchable(true);
        ((PopupWindow) popupHolder.window).setFocusable(true);
        ((PopupWindow) popupHolder.window).setTouchable(true);
        ((PopupWindow) popupHolder.window).showAtLocation(menuButton, 0, 0, 0);
    }

    private final void onBottomBarClick(View view) {
        BottomBar bar = (BottomBar) this.target;
        // A null view is ignored before any field comparison.
        if (view == null) {
            return;
        }
        View backButton = bar.backButton;
        // The back, forward, window and center buttons act through the listener and never change
        // the bar's state.
        if (view == backButton || view == bar.forwardButton || view == bar.windowButton || view == bar.centerButton) {
            BottomBarListener listener = bar.eventListener;
            if (listener != null) {
                SniffListener host = (SniffListener) listener;
                if (view == backButton) {
                    AcyMain activity = host.activity;
                    FgtBrowser fgtBrowser = activity.browserFragment;
                    fgtBrowser.closeDrawers();
                    FgtBrowser fgtBrowser2 = activity.browserFragment;
                    BrowserManager browserManager = fgtBrowser2.browserManager;
                    browserManager.goBack();
                    return;
                } else if (view == bar.forwardButton) {
                    AcyMain activity2 = host.activity;
                    FgtBrowser fgtBrowser3 = activity2.browserFragment;
                    fgtBrowser3.closeDrawers();
                    FgtBrowser fgtBrowser4 = activity2.browserFragment;
                    BrowserManager browserManager2 = fgtBrowser4.browserManager;
                    // When the home view is showing, "forward" hides it and marks the window as
                    // not showing home. It does not navigate the page.
                    if (browserManager2.home.getVisibility() == 0) {
                        browserManager2.home.setVisibility(8);
                        browserManager2.currentWindow.visible = false;
                    } else {
                        BrowserView browserView = browserManager2.currentWindow;
                        if (browserView.webView.canGoForward()) {
                            browserView.webView.goForward();
                        }
                    }
                    // The navigation status is refreshed on both forward branches, including when
                    // the page could not go forward.
                    browserManager2.updateNavigationStatus();
                    return;
                } else if (view == bar.windowButton) {
                    AcyMain activity3 = host.activity;
                    FgtBrowser fgtBrowser5 = activity3.browserFragment;
                    fgtBrowser5.closeDrawers();
                    FgtBrowser fgtBrowser6 = activity3.browserFragment;
                    BrowserManager browserManager3 = fgtBrowser6.browserManager;
                    TabSheet tabSheet = browserManager3.tabSheet;
                    ArrayList<BrowserView> windows = browserManager3.windows;
                    BrowserView currentWindow = browserManager3.currentWindow;
                    // The sheet is given the live windows list and current window each time it
                    // opens, so it always shows the manager's present tabs.
                    tabSheet.eventListener = browserManager3.menuListener;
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
        // The badge opens the sidebar fragment in a transaction and leaves the bar's state
        // unchanged.
        if (view == bar.sniffBadge) {
            BottomBarListener eventListeners = bar.eventListener;
            if (eventListeners != null) {
                AcyMain activity4 = ((SniffListener) eventListeners).activity;
                AcyMain.showDownloadFragment(activity4);
                FragmentManager fragmentManager = activity4.getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.b = 2130772012;
                transaction.c = 0;
                transaction.d = 0;
                transaction.e = 0;
                transaction.i(activity4.downloadFragment);
                transaction.e(true);
            }
            return;
        }
        int newState;
        if (view == bar.menuButton) {
            // Tapping the tab that is already selected does nothing. The tint, animation and
            // fragment switch are not repeated.
            if (bar.state == 1) {
                return;
            }
            newState = 1;
        } else if (view == bar.refreshButton) {
            if (bar.state == 2) {
                return;
            }
            newState = 2;
        } else {
            // Any other view resets the state to 0, which untints both icons.
            newState = 0;
        }
        // The tint is cleared on the previously selected icon before it is set on the new one, so
        // only one icon is tinted at a time.
        int i2 = bar.state;
        if (i2 == 1) {
            bar.hiddenIcon.setImageTintList(null);
        } else if (i2 == 2) {
            bar.secondaryIcon.setImageTintList(null);
        }
        if (newState == 1) {
            bar.hiddenIcon.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(bar.context, 2131034940)));
        } else if (newState == 2) {
            bar.secondaryIcon.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(bar.context, 2131034940)));
        }
        int i3 = bar.state;
        // Animate the weight only when switching directly between the two tabs
        if ((i3 == 1 && newState == 2) || (newState == 1 && i3 == 2)) {
            if (bar.animator.isRunning()) {
                bar.animator.cancel();
            }
            if (newState == 1) {
                bar.animator.setFloatValues(bar.weightParams.weight, bar.weight);
            } else {
                bar.animator.setFloatValues(bar.weightParams.weight, bar.expandedWeight);
            }
            bar.animator.start();
        }
        // The state is stored only after the tint and animation code has compared the old and new
        // states.
        bar.state = newState;
        BottomBarListener listener2 = bar.eventListener;
        if (listener2 != null) {
            SniffListener host3 = (SniffListener) listener2;
            // State 1 shows the browser with the panel, and state 2 shows history with the panel
            // hidden. State 0 switches no fragment.
            if (newState == 1) {
                AcyMain activity5 = host3.activity;
                activity5.switchFragment(activity5.browser);
                AcyMain.updateVisibility(activity5, true);
            } else if (newState == 2) {
                AcyMain activity6 = host3.activity;
                AcyMain.showDownloadListFragment(activity6);
                FgtBrowser fgtBrowser8 = activity6.browserFragment;
                fgtBrowser8.closeDrawers();
                activity6.switchFragment(activity6.downloadListFragment);
                AcyMain.updateVisibility(activity6, false);
            }
        }
    }

}
