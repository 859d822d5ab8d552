/*
 * Routes calls from many unrelated callback interfaces to one held object: each instance stores an
 * integer kind and a target, and each method casts target to the type it expects. Where one method
 * serves several targets, kind picks the branch. Constructors fix the pair, and the no-argument,
 * TabHolder and TextView constructors build the target themselves. The work spans the WebView
 * support-library bridge (feature lists, proxied WebView and statics objects, web message
 * parsing), the download list and its retry menu, folder-picker results, and billing and dialog
 * callbacks. Calling a method whose cast does not match target throws ClassCastException.
 */
package app.webview.compat;

import adevents.AdCallback;
import app.sniff.DownloadFragment;
import app.ads.OwnerHolder;
import app.browse.holder.CommandBus;
import app.browse.holder.DialogBinder;
import app.browse.holder.HolderCallback;
import app.browse.holder.OpenTarget;
import app.click.DownloadEntry;
import app.click.TaskItem;
import app.core.ApplicationComponent;
import app.core.CallbackReceiver;
import app.core.ComponentHolder;
import app.core.ComponentProvider;
import app.core.MultiHolder;
import app.core.ResultCallback;
import app.core.ScopedComponent;
import app.download.DownloadCenter;
import app.download.DownloadItem;
import app.download.KeyValueFlag;
import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadExecutor;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadTask;
import app.handlers.GeneralAdapter;
import app.main.handlers.DialogButtonHandler;
import app.main.handlers.DialogClickHandler;
import app.main.handlers.SniffListener;
import app.ui.FileEntry;
import app.ui.LoadingDialog;
import app.ui.Refreshable;
import app.ui.TypefaceListener;
import app.ui2.ActionHandler;
import app.ui2.TextHelper;
import app.util2.AppUtils;
import callback.ComponentCallback;
import compat.HandlerFactory;
import events.EventCallback;
import factory.DatabaseFactory;
import font.TypefaceHolder;
import gesture.ViewDismisser;
import inject.ValueProvider;
import message.MessageData;
import storage.EventDatabase;
import tabs.TabHolder;
import text.Strings;
import ui.AddressListener;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.BC;
import com.google.android.gms.internal.ads.Hr;
import com.google.android.gms.internal.ads.Y3_2;
import com.google.android.gms.internal.ads.Z3_2;
import com.google.android.gms.internal.ads.Zd;
import com.google.android.gms.internal.ads.ot;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;

import eddy.base.common.ActivityResultListener;
import eddy.base.common.AdManager;
import eddy.base.common.BaseActivity;

import gp.BillingViewModel;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.layer.MainMenu;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.scene.FgtBrowser;

public class DelegatingAdapter implements WebMessageListenerBoundaryInterface, Refreshable, ComponentProvider, ViewDismisser, CallbackReceiver, TypefaceListener, OnBackPressedListener, HolderCallback, ActivityResultListener, ProviderFactory, DatabaseFactory, ComponentCallback, EventCallback, AdCallback, Y3_2, ActivityResultCallback, OpenTarget, AddressListener {
    /**
     * Selects the branch in methods that switch on it; any value not listed there falls to the
     * default branch, so an unknown kind behaves like that default.
     */
    public final int kind;
    /**
     * The kind-only constructor leaves this null, so it must be assigned before any method that
     * dereferences it runs, or that call throws NullPointerException.
     */
    public Object target;

    public DelegatingAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public String[] getFeatures() {
        // Forwards to the wrapped provider factory; WebViewFactory builds this adapter with kind
        // 16 around such a proxy.
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public Object createComponent() {
        // Kind 2 builds a scoped component from the holder's parent. Any other kind asks the
        // target provider for its component and wraps it, which requires that result to be an
        // Application.
        switch (this.kind) {
            case 2:
                ComponentHolder componentHolder = (ComponentHolder) this.target;
                return new ScopedComponent((ComponentHolder) componentHolder.parent);
            default:
                return new ApplicationComponent((Application) ((ComponentProvider) this.target).createComponent());
        }
    }

    /**
     * Only type 1 items are first written to the download database and announced on the command
     * bus. Every item is then dropped from the pending list. The value threadNum is passed to
     * insertDownload unchanged.
     */
    public void removeDownloadItem(int threadNum, TaskItem taskItem) {
        DownloadFragment downloadFragment = (DownloadFragment) this.target;
        if (taskItem.viewType == 1) {
            // The downloads page must exist before the row is written: made afterwards it lists the
            // row unstarted and drops the add command below as a duplicate.
            if (downloadFragment.listener != null) {
                downloadFragment.listener.refreshSniffList();
            }
            DownloadItem downloadItem = taskItem.item;
            // With choices present, the row stores the chosen entry's value as its path; with an
            // empty or null list it stores the item's own path instead.
            if (downloadItem != null && downloadItem.items != null && downloadItem.items.size() > 0) {
                // Use the first enabled entry, or the last one when none is enabled.
                KeyValueFlag keyValueFlag = null;
                // For example, enabled flags [false, true, false] pick index 1, and [false, false]
                // also end on index 1 as the last entry.
                for (int i = 0; i < downloadItem.items.size(); i++) {
                    KeyValueFlag entry = (KeyValueFlag) downloadItem.items.get(i);
                    keyValueFlag = entry;
                    if (entry.enabled) {
                        break;
                    }
                }
                DownloadDbHelper dbHelper = DownloadDbHelper.getInstance();
                int id = dbHelper.insertDownload(downloadItem.flags, downloadItem.state, downloadItem.count, downloadItem.fileName, downloadItem.description, keyValueFlag.value, downloadItem.mimeType, downloadItem.timestamp, downloadItem.url, threadNum, downloadItem.requestHeaders);
                // An id of -1 is treated as failure: no refresh and no add command are sent, but
                // the item is still removed below.
                if (id != -1) {
                    if (downloadFragment.listener != null) {
                        downloadFragment.listener.refreshSniffList();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    CommandBus.sendCommand(downloadFragment.context, "cmd_bus_add_download", bundle);
                }
            } else if (downloadItem != null) {
                DownloadDbHelper dbHelper = DownloadDbHelper.getInstance();
                int id = dbHelper.insertDownload(downloadItem.flags, downloadItem.state, downloadItem.count, downloadItem.fileName, downloadItem.description, downloadItem.path, downloadItem.mimeType, downloadItem.timestamp, downloadItem.url, threadNum, downloadItem.requestHeaders);
                if (id != -1) {
                    if (downloadFragment.listener != null) {
                        downloadFragment.listener.refreshSniffList();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    CommandBus.sendCommand(downloadFragment.context, "cmd_bus_add_download", bundle);
                }
            }
        }
        // An item not found in the list, such as one taken out by an earlier call, changes nothing
        // here.
        int index = downloadFragment.pendingItems.indexOf(taskItem);
        if (index != -1) {
            downloadFragment.pendingItems.remove(taskItem);
            // The index is read before removal so the adapter is told the exact position that
            // vanished.
            downloadFragment.adapter.changeNotifier.notifyRemoved(index);
            SniffListener sniffListener = downloadFragment.listener;
            if (sniffListener != null) {
                sniffListener.onSniffCountChanged(downloadFragment.pendingItems.size());
            }
            // Emptying the list closes the fragment.
            if (downloadFragment.pendingItems.size() == 0) {
                downloadFragment.closeFragment();
            }
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Same wrapping as getStatics: the factory's raw object goes through
        // AppUtils.newProxyInstance with the interface the caller uses.
        return (WebViewProviderBoundaryInterface) AppUtils.newProxyInstance(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public void refresh() {
        // Kind 1 starts the target task directly; every other kind reaches the task through the
        // adapter's primary DownloadEntry.
        switch (this.kind) {
            case 1:
                ((DownloadTask) this.target).start();
                break;
            default:
                ((DownloadEntry) ((GeneralAdapter) this.target).primary).task.task.start();
                break;
        }
    }

    @Override
    public boolean dismissView(View view) {
        // Kind 19 moves the view sideways by its full width and hides it; every other kind treats
        // target as a DrawerLayout and calls b on the view.
        switch (this.kind) {
            case 19:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                if (!swipeDismissBehavior.s(view)) {
                    return false;
                }
                // Layout direction 1 is right-to-left.
                boolean rtl = view.getLayoutDirection() == 1;
                int direction = swipeDismissBehavior.d;
                // Slide the view out towards the side it is swiped to.
                int width = (direction == 0 && rtl) || (direction == 1 && !rtl) ? -view.getWidth() : view.getWidth();
                view.offsetLeftAndRight(width);
                // Alpha 0 leaves the moved view invisible.
                view.setAlpha(0.0f);
                return true;
            default:
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                // Returns false and leaves the drawer as it is unless j accepts the view and f
                // does not report 2.
                if (!DrawerLayout.j(view) || drawerLayout.f(view) == 2) {
                    return false;
                }
                drawerLayout.b(view);
                return true;
        }
    }

    public void showRetryDialog(TaskItem taskItem) {
        DownloadFragment downloadFragment = (DownloadFragment) this.target;
        // Nothing happens unless the fragment is attached to a live, non-finishing activity.
        if (downloadFragment.getActivity() != null && !downloadFragment.getActivity().isFinishing() && downloadFragment.isAdded()) {
            // Items in state 2001 skip the menu and go straight to removeDownloadItem with
            // threadNum 1.
            if (taskItem.item.state != 2001) {
                String strString;
                int i2;
                // When all four c_2 checks hold, the label and the mode i2 depend on remaining
                // tries and ads; otherwise a plain retry label with mode 0 is used.
                if (!com.bumptech.glide.c_2.j() && com.bumptech.glide.c_2.h() && com.bumptech.glide.c_2.d() >= com.bumptech.glide.c_2.i() && com.bumptech.glide.c_2.e()) {
                    // Without an ad holder no menu is shown, and the item is handled at once as by
                    // removeDownloadItem(1, item).
                    if (downloadFragment.adHolder == null) {
                        removeDownloadItem(1, taskItem);
                        return;
                    }
                    SharedPreferences preferences = com.bumptech.glide.c_2.b;
                    i2 = 3;
                    // The stored try count defaults to 3 and is also copied into c_2.f.
                    int i3 = preferences.getInt("try_number", 3);
                    com.bumptech.glide.c_2.f = i3;
                    // Remaining tries come first; after that the retry depends on an available ad.
                    if (i3 > 0) {
                        // For example, 2 tries left gives a label ending in "(2)" with mode 0.
                        strString = downloadFragment.context.getString(R.string.download_main_failed_retry_head) + "(" + i3 + ")";
                        i2 = 0;
                    } else {
                        AdManager adManager = downloadFragment.adHolder;
                        // A loaded ad gives mode 0, a backup ad mode 1 and the static fallback ad
                        // mode 2. With no ad at all the label uses a different string ending in
                        // "(VIP)", and the mode keeps its initial 3.
                        if (adManager.loadedAd == null) {
                            if (adManager.backupAd != null) {
                                strString = downloadFragment.context.getString(R.string.download_main_failed_retry_head) + "(" + downloadFragment.context.getString(R.string.download_main_watchad_tips) + ")";
                                i2 = 1;
                            } else if (AdManager.fallbackAd != null) {
                                strString = downloadFragment.context.getString(R.string.download_main_failed_retry_head) + "(" + downloadFragment.context.getString(R.string.download_main_watchad_tips) + ")";
                                i2 = 2;
                            } else {
                                strString = downloadFragment.context.getString(2131755463) + "(VIP)";
                            }
                        } else {
                            strString = downloadFragment.context.getString(R.string.download_main_failed_retry_head) + "(" + downloadFragment.context.getString(R.string.download_main_watchad_tips) + ")";
                            i2 = 0;
                        }
                    }
                } else {
                    strString = downloadFragment.context.getString(R.string.download_main_failed_retry_head);
                    i2 = 0;
                }
                String strString2 = downloadFragment.context.getString(R.string.download_main_failed_retry_end);
                // The menu lists the retry label and then the end label; if no retry label exists,
                // only the end label is kept.
                String[] strArr = strString == null ? new String[]{strString2} : new String[]{strString, strString2};
                // If the context is no longer alive, no menu is shown and the item stays in the
                // list.
                if (DownloadFragment.isContextAlive(downloadFragment.context)) {
                    try {
                        // The click listener is built from this adapter, the item and mode i2. Any
                        // exception while showing the menu is swallowed.
                        BottomMenu.show(strArr).setOnMenuItemClickListener(new MultiHolder(this, taskItem, i2)).setCustomView(new DialogBinder(R.layout.layout_tips, 1));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            }
            removeDownloadItem(1, taskItem);
        }
    }

    @Override
    public void onActivityResult(int resultCode, Intent intent) {
        // All three branches act only on RESULT_OK (-1) with a non-null intent. Each opens the
        // picked tree URI as a folder and, when it exists, is a directory and is writable, starts
        // a LoadingDialog with a single FileEntry naming the task's file in the download
        // directory.
        switch (this.kind) {
            case 11: {
                ActionHandler actionHandler = (ActionHandler) this.target;
                if (resultCode == -1 && intent != null) {
                    Uri data = intent.getData();
                    ActionHandler folder = ActionHandler.fromTreeUri(((OwnerHolder) actionHandler.target).owner.context, data);
                    if (folder.exists() && folder.isDirectory() && folder.hasWritePermission()) {
                        ArrayList arrayList = new ArrayList<>();
                        FileEntry fileEntry = new FileEntry();
                        DownloadConfig downloadInfo = ((DownloadEntry) actionHandler.payload).task;
                        String extension;
                        // Type 101 (video) replaces the task's extension, so a task named "clip" becomes
                        // "clip.mp4".
                        if (downloadInfo.type == 101) {
                            extension = ".mp4";
                        } else {
                            extension = downloadInfo.suffix;
                        }
                        fileEntry.file = new File(DownloadExecutor.downloadDir, Strings.concat(new StringBuilder(), ((DownloadEntry) actionHandler.payload).task.name, extension));
                        fileEntry.title = Strings.concat(new StringBuilder(), ((DownloadEntry) actionHandler.payload).task.name, extension);
                        arrayList.add(fileEntry);
                        new LoadingDialog(((OwnerHolder) actionHandler.target).owner.activity, folder, arrayList).execute();
                    }
                }
                return;
            }
            // Kind 13 always uses ".mp4", whatever the task type.
            case 13: {
                ActionHandler actionHandler = (ActionHandler) this.target;
                if (resultCode == -1 && intent != null) {
                    Uri data = intent.getData();
                    ActionHandler folder = ActionHandler.fromTreeUri(((OwnerHolder) actionHandler.target).owner.context, data);
                    if (folder.exists() && folder.isDirectory() && folder.hasWritePermission()) {
                        ArrayList arrayList = new ArrayList<>();
                        FileEntry fileEntry = new FileEntry();
                        fileEntry.file = new File(DownloadExecutor.downloadDir, Strings.concat(new StringBuilder(), ((DownloadEntry) actionHandler.payload).task.name, ".mp4"));
                        fileEntry.title = Strings.concat(new StringBuilder(), ((DownloadEntry) actionHandler.payload).task.name, ".mp4");
                        arrayList.add(fileEntry);
                        new LoadingDialog(((OwnerHolder) actionHandler.target).owner.activity, folder, arrayList).execute();
                    }
                }
                return;
            }
            // Other kinds read the task from GeneralAdapter.primary and the owner from its
            // secondary, and always use the task's own suffix.
            default: {
                GeneralAdapter generalAdapter = (GeneralAdapter) this.target;
                if (resultCode == -1 && intent != null) {
                    Uri data = intent.getData();
                    ActionHandler folder = ActionHandler.fromTreeUri(((OwnerHolder) generalAdapter.secondary).owner.context, data);
                    if (folder.exists() && folder.isDirectory() && folder.hasWritePermission()) {
                        ArrayList arrayList = new ArrayList<>();
                        FileEntry fileEntry = new FileEntry();
                        // Name and suffix are joined directly, so the suffix must carry its own
                        // dot, as in "song" + ".mp3" giving "song.mp3".
                        fileEntry.file = new File(DownloadExecutor.downloadDir, ((DownloadEntry) generalAdapter.primary).task.name + ((DownloadEntry) generalAdapter.primary).task.suffix);
                        fileEntry.title = ((DownloadEntry) generalAdapter.primary).task.name + ((DownloadEntry) generalAdapter.primary).task.suffix;
                        arrayList.add(fileEntry);
                        new LoadingDialog(((OwnerHolder) generalAdapter.secondary).owner.activity, folder, arrayList).execute();
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object get() {
        // Each call creates a new EventDatabase on the context the target provider returns, under
        // the fixed event store name.
        Context context = (Context) ((ValueProvider) this.target).get();
        return new EventDatabase(EventDatabase.VERSION, context, "com.google.android.datatransport.events");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) AppUtils.newProxyInstance(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        // Reports a fixed pair of features regardless of target.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Stores the callback in the AtomicReference held as target, replacing any earlier one.
     */
    @Override
    public void setCallback(ResultCallback resultCallback) {
        ((AtomicReference) this.target).set(resultCallback);
    }

    @Override
    public void i(Z3_2 z3_2) {
        ((Zd) this.target).b(z3_2);
    }

    /**
     * Closes the browser's main menu drawer only when DrawerLayout.j accepts the menu view.
     */
    public void closeMenu() {
        FgtBrowser fgtBrowser = (FgtBrowser) this.target;
        MainMenu mainMenu = fgtBrowser.mainMenu;
        if (DrawerLayout.j(mainMenu)) {
            fgtBrowser.drawerLayout.b(fgtBrowser.mainMenu);
        }
    }

    /**
     * Forwards the billing result to the activity's receiver and logs any outcome other than
     * RESULT_OK with response code 0. It finishes the activity in every case.
     */
    @Override
    public void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = activityResult.getData();
        int responseCode = com.google.android.gms.internal.play_billing.t_2.e(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.e;
        if (resultReceiver != null) {
            // Extras are sent only when an intent came back; otherwise null is sent.
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int i2 = activityResult.getResultCode();
        if (i2 != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.t_2.h("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + i2 + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Shows the subscription message dialog with an OK button handled by DialogButtonHandler(1),
     * then returns false.
     */
    @Override
    public boolean onBackPressed(BaseDialog baseDialog) {
        BaseActivity baseActivity = ((DialogClickHandler) this.target).activity;
        BillingViewModel billingViewModel = AcyMain.billingViewModel;
        MessageDialog.show(baseActivity.self.getString(R.string.drawer_title_subscription), baseActivity.self.getString(R.string.premium_dialog_body), baseActivity.self.getString(R.string.common_ok_text)).setOkButton(new DialogButtonHandler(1));
        return false;
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyHandler) {
        MessageData messageData;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) AppUtils.newProxyInstance(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // Each port handler becomes a typed port proxy held in its own TabHolder of kind 13.
        TabHolder[] portHolders = new TabHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler port = ports[i];
            TabHolder tabHolder = new TabHolder(13, false);
            tabHolder.value = (WebMessagePortBoundaryInterface) AppUtils.newProxyInstance(WebMessagePortBoundaryInterface.class, port);
            portHolders[i] = tabHolder;
        }
        // With the payload feature enabled, type 0 gives string data, type 1 array-buffer data and
        // any other type none; otherwise the string data is read directly from the message.
        if (FeatureRegistry.MESSAGE_PAYLOAD.isEnabled()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) AppUtils.newProxyInstance(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                messageData = new MessageData(webMessagePayloadBoundaryInterface.getAsString());
            } else if (type != 1) {
                messageData = null;
            } else {
                messageData = new MessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
            }
        } else {
            messageData = new MessageData(webMessageBoundaryInterface.getData());
        }
        // Messages without usable data are ignored.
        if (messageData != null) {
            IsomorphicObjectBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) AppUtils.newProxyInstance(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
            // The reply proxy peer is fetched or created through PeerFactory for this reply
            // handler.
            ReplyProxy replyProxy = (ReplyProxy) jsReplyProxyBoundaryInterface.getOrCreatePeer(new PeerFactory(0, jsReplyProxyBoundaryInterface));
            DownloadCenter downloadCenter = (DownloadCenter) ((Hr) this.target).b;
            int dataType = messageData.type;
            // Only string payloads are accepted; an array-buffer payload raises
            // IllegalStateException.
            if (dataType != 0) {
                throw new IllegalStateException(new StringBuilder("Wrong data accessor type detected. ").append(dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String").append(" expected, but got ").append("String").toString());
            }
            String text = (String) messageData.payload;
            try {
                // The text must be a JSON object with "method" and "data.adSessionId", such as
                // {"method":"finishSession","data":{"adSessionId":"s1"}}. A missing key throws
                // JSONException, which is logged and ends the call.
                JSONObject json = new JSONObject(text);
                String method = json.getString("method");
                String sessionId = json.getJSONObject("data").getString("adSessionId");
                if (method.equals("startSession")) {
                    DownloadCenter.startAdSession(downloadCenter, sessionId);
                    return;
                }
                if (method.equals("finishSession")) {
                    // finishSession calls a on the stored session and then drops it from the map.
                    // An unknown id, or any method other than the two handled, does nothing.
                    HashMap sessions = (HashMap) downloadCenter.sessions;
                    ot session = (ot) sessions.get(sessionId);
                    if (session != null) {
                        session.a();
                        sessions.remove(sessionId);
                        return;
                    }
                }
            } catch (JSONException e) {
                BC.h("Error parsing JS message in JavaScriptSessionService.", e);
                return;
            }
        }
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        TypefaceHolder typefaceHolder = (TypefaceHolder) this.target;
        // The holder's state is updated only when updateTypeface returns true.
        if (typefaceHolder.updateTypeface(typeface)) {
            typefaceHolder.updateState(false);
        }
    }

    /**
     * Pairs a kind with an existing target; WebViewFactory uses kind 16 with a provider factory
     * proxy.
     */
    public DelegatingAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 24 takes its target from the holder's value, which must be a q_2.
     */
    public DelegatingAdapter(TabHolder tabHolder) {
        this.kind = 24;
        this.target = (com.google.android.gms.internal.play_billing.q_2) tabHolder.value;
    }

    /**
     * Kind 18: the target becomes an asynchronous Handler on the main looper.
     */
    public DelegatingAdapter() {
        this.kind = 18;
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerFactory.createAsync(mainLooper);
        } else {
            // Before API 28 the async Handler constructor is hidden and reached by reflection.
            try {
                handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // If the constructor is missing or inaccessible, a warning is logged and an
                // ordinary main-looper Handler is used instead.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException e2) {
                // A failure thrown inside the constructor is rethrown unchanged when it is a
                // RuntimeException or Error; any checked cause is wrapped in a RuntimeException.
                Throwable cause = e2.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                if (!(cause instanceof Error)) {
                    throw new RuntimeException(cause);
                }
                throw ((Error) cause);
            }
        }
        this.target = handler;
    }

    /**
     * Kind 29 wraps the given TextView in a new TextHelper as target.
     */
    public DelegatingAdapter(TextView textView) {
        this.kind = 29;
        this.target = new TextHelper(textView);
    }
}
