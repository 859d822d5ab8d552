/*
 * Bundles many unrelated callbacks into one final class: an int kind and two untyped slots,
 * payload and target, decide what each method does and what those slots hold. Each constructor
 * fixes kind and fills the slots. Methods then cast payload and target to the types their
 * behaviour expects, so a method called on an instance built for another behaviour hits a
 * ClassCastException whenever a slot holds a different type. Behaviours include billing event
 * logging around a context kept in payload, download list menus that rename, move, delete, share
 * and open files, document Uri queries, image fetch and encode callbacks, consent form handling,
 * constraint XML parsing, reference-counted write locks and work database lookups. onInput,
 * onItemClick and get switch on kind, and their default branch covers every kind not listed.
 */
package app.ui2;

import video.download.tube.player.browse.blion.R;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.Y3_2;
import com.google.android.gms.internal.ads.Z3_2;
import com.google.android.gms.internal.ads.wd;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.gms.internal.play_billing.Y0_2;
import com.google.android.gms.internal.play_billing.Z0_2;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.e1_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.n1;
import com.google.android.gms.internal.play_billing.p0_2;
import com.google.android.gms.internal.play_billing.p1_2;
import com.google.android.gms.internal.play_billing.q1;
import com.google.android.gms.internal.play_billing.r1_2;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.internal.play_billing.u1_2;
import com.google.android.gms.internal.play_billing.v1_2;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import eddy.base.common.ActivityLauncher;
import eddy.base.common.ActivityResultListener;
import eddy.base.common.BaseActivity;
import eddy.base.common.BaseFragment;
import eddy.base.common.ItemClickCallback;
import eddy.base.common.ListDialog;
import eddy.base.common.MenuItem2;
import eddy.base.common.Refresher;

import gp.BillingActivity;

import j$.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParserException;

import video.download.tube.player.browse.blion.primary.AcyMain;

import adkit.AdLog;
import adkit.CopyResult;
import adkit.CopySource;
import adkit.CopyStarter;
import adkit.CopyThread;
import app.sniff.DownloadFragment;
import app.ads.DownloadHandler;
import app.ads.DownloadListFragment;
import app.ads.OwnerHolder;
import app.browse.holder.BrowserCallbackImpl;
import app.click.ClickHandler;
import app.click.DownloadItem;
import app.click.DownloadItemHolder;
import app.click.MultiHandler;
import app.click.TaskItem;
import app.click.TaskItemHolder;
import app.core.AdError;
import app.core.BridgeTask;
import app.core.ConsentRequest;
import app.core.CutoutHelper;
import app.core.CutoutRect;
import app.core.DebugFlag;
import app.core.DebugSettingsProvider;
import app.core.FormBridge;
import app.core.FormPresenter;
import app.core.FormWebView;
import app.core.HistoryItem;
import app.core.LifecycleWatcher;
import app.core.MultiHolder;
import app.core.ThreadGuard;
import app.download2.DownloadDbHelper;
import app.handlers.GeneralAdapter;
import app.handlers.ValueBox;
import app.ui.InputDialog;
import app.ui.InputListener;
import app.ui.MessageDialog2;
import app.util2.AppUtils;
import app.webview.compat.DelegatingAdapter;
import arch.MainExecutor;
import billing.EventLogger;
import checks.ParamChecks;
import dao.EntityAdapter;
import decode.HeaderListener;
import defaults.DefaultImpl;
import destinations.EndpointConfig;
import docs.DocumentsHelper;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import fetching.CacheKey;
import fetching.CacheStrategy;
import fetching.FetcherCallback;
import fetching.ResourceHolder;
import fetching.SourceFetchJob;
import app.util.FileUtils;
import formats.PayloadFormat;
import futures.SettableResult;
import hooks.EventCallback;
import imaging.ImageEncoder;
import imaging.LoadOptions;
import imaging.SourceKey;
import inject.InstanceProvider;
import inject.ValueProvider;
import interceptors.RequestChain;
import jobs.JobConfig;
import jobs.JobSchedulerBridge;
import layout.ConstraintEntry;
import layout.ConstraintTable;
import layout.CustomAttributeParser;
import listeners.DownloadCenter;
import loader.ResourceLoader;
import loader.ResourceRequest;
import loading.LoadData;
import net.CallReference;
import net.NetCall;
import net.NetConnection;
import net.NetEventListener;
import netutil.NetUtil;
import pool.BitmapPool;
import providers.LazyValue;
import resources.BitmapEncoder;
import resources.BitmapResource;
import resources.DrawableResource;
import routes.ConnectionRoute;
import routing.RouteBlacklist;
import runtime.DeliveryBackend;
import runtime.DeliveryRuntime;
import saving.ExportRequest;
import saving.FileExporter;
import settings.AppSettings;
import sql.SqlDatabase;
import sql.SqlQuery;
import store.KeyFactory;
import store.RequestListener;
import store.WriteLock;
import store.WriteLockPool;
import app.script.ScriptBuilder;
import tabs.TabHolder;
import uploads.UploadPolicy;
import uploads.UploadScheduler;
import uploads.UploadStore;
import util.Guard;
import workstate.FailureState;
import workstate.SuccessState;
import workstate.TrackedOperation;

/**
 * Shared callback object; {@link #kind} selects which behaviour a method performs.
 */
public final class ActionHandler implements InputListener, EventCallback, ActivityResultListener, ValueProvider,
        OnMenuItemClickListener, ItemClickCallback, TrackedOperation, Y3_2, DownloadCenter, CopyStarter,
        com.bumptech.glide.load.data.d_2, ImageEncoder {
    /**
     * Fixed at construction; the switches in onInput, onItemClick, get and the int constructor
     * read it to choose a branch.
     */
    public final int kind;
    /**
     * Mutable on purpose: the count-logging methods replace it with an updated log context, so
     * later log calls see the new count.
     */
    public Object payload;
    public Object target;

    /**
     * Note the slot order: here first goes to target and second to payload, the reverse of the
     * four-argument constructor further down.
     */
    public ActionHandler(Object first, int kind, Object second) {
        this.kind = kind;
        target = first;
        payload = second;
    }

    /**
     * Decodes through ImageDecoder with a HeaderListener carrying the requested size and options,
     * and accepts only an AnimatedImageDrawable result. A still image that decodes to another
     * drawable type becomes an IOException, so callers can treat it as a decode failure. The
     * drawable is then wrapped in a DrawableResource with tag 2.
     */
    public static DrawableResource decodeAnimatedImage(ImageDecoder.Source source, int width, int height, LoadOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new DrawableResource(2, (AnimatedImageDrawable) drawable);
    }

    /**
     * Resolves a tree Uri to a single-document Uri and returns a kind 19 handler whose payload is
     * the Context and whose target is that Uri, the layout that hasWritePermission, exists and
     * isDirectory cast back to.
     */
    public static ActionHandler fromTreeUri(Context context, Uri uri) {
        String documentId = DocumentsHelper.getTreeDocumentId(uri);
        // A Uri that is already a document Uri keeps its own document ID in place of the tree's
        // root ID.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            documentId = DocumentsContract.getDocumentId(uri);
        }
        if (documentId == null) {
            throw new IllegalArgumentException("Could not get document ID from Uri: " + uri);
        }
        Uri documentUri = DocumentsHelper.buildDocumentUri(uri, documentId);
        if (documentUri == null) {
            throw new NullPointerException("Failed to build documentUri from a tree: " + uri);
        }
        // The four-argument constructor stores context in payload and documentUri in target; the
        // boolean is not kept.
        return new ActionHandler(context, documentUri, 19, false);
    }

    /**
     * Rebuilds the log context in payload with the given count and saves it back, so the count
     * persists for every later log call on this handler. A nonzero timeValue goes only into a
     * further copy used for this one event and is not saved. Any failure, including a
     * ClassCastException from a wrong payload type, is caught and logged under BillingLogger, so
     * callers never see an exception.
     */
    public void logCountEvent(Z0_2 event, int count, long timeValue) {
        try {
            // The stored context is never mutated in place: g() yields a builder, c() is called
            // before each setter, and a() produces the new value.
            p0_2 builder = (h1_2) ((i1_2) payload).g();
            builder.c();
            i1_2.p((i1_2) builder.b, count);
            i1_2 logContext = (i1_2) builder.a();
            payload = logContext;
            // Zero means no time value, so the saved context is logged as is.
            if (timeValue != 0L) {
                p0_2 timedBuilder = (h1_2) logContext.g();
                timedBuilder.c();
                i1_2.r((i1_2) timedBuilder.b, timeValue);
                logContext = (i1_2) timedBuilder.a();
            }
            logEvent(event, logContext);
            return;
        } catch (Throwable throwable) {
            t_2.i("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Copies the event with its nested details set to carry flag, then logs it with the payload
     * context, extended by timeValue when that is nonzero. Unlike logCountEvent, payload is left
     * unchanged here.
     */
    public void logFlagEvent(Z0_2 event, long timeValue, boolean flag) {
        try {
            p0_2 eventBuilder = (Y0_2) event.g();
            p0_2 detailsBuilder = (n1) event.o().g();
            detailsBuilder.c();
            p1_2.n((p1_2) detailsBuilder.b, flag);
            eventBuilder.c();
            // The modified details are attached to a copy of the event; the caller's event object
            // is left as it was.
            Z0_2.s((Z0_2) eventBuilder.b, (p1_2) detailsBuilder.a());
            Z0_2 flaggedEvent = (Z0_2) eventBuilder.a();
            i1_2 logContext;
            if (timeValue == 0L) {
                logContext = (i1_2) payload;
            } else {
                p0_2 timedBuilder = (h1_2) ((i1_2) payload).g();
                timedBuilder.c();
                i1_2.r((i1_2) timedBuilder.b, timeValue);
                logContext = (i1_2) timedBuilder.a();
            }
            logEvent(flaggedEvent, logContext);
            return;
        } catch (Throwable throwable) {
            t_2.i("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Combines the other two: the count is stored back into payload as in logCountEvent, the flag
     * goes into a copy of the event as in logFlagEvent, and a nonzero timeValue extends only this
     * call's context. For example, count 3 with timeValue 0 saves the count and logs the flagged
     * event with the saved context; timeValue 500 logs with a copy that also carries 500.
     */
    public void logCountAndFlagEvent(Z0_2 event, int count, long timeValue, boolean flag) {
        try {
            p0_2 builder = (h1_2) ((i1_2) payload).g();
            builder.c();
            i1_2.p((i1_2) builder.b, count);
            payload = (i1_2) builder.a();
            p0_2 eventBuilder = (Y0_2) event.g();
            p0_2 detailsBuilder = (n1) event.o().g();
            detailsBuilder.c();
            p1_2.n((p1_2) detailsBuilder.b, flag);
            eventBuilder.c();
            Z0_2.s((Z0_2) eventBuilder.b, (p1_2) detailsBuilder.a());
            Z0_2 flaggedEvent = (Z0_2) eventBuilder.a();
            i1_2 logContext;
            if (timeValue == 0L) {
                logContext = (i1_2) payload;
            } else {
                p0_2 timedBuilder = (h1_2) ((i1_2) payload).g();
                timedBuilder.c();
                i1_2.r((i1_2) timedBuilder.b, timeValue);
                logContext = (i1_2) timedBuilder.a();
            }
            logEvent(flaggedEvent, logContext);
            return;
        } catch (Throwable throwable) {
            t_2.i("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Builds one log entry from the payload context plus the given value and hands it to the
     * EventLogger in target. logTypedEvent and logStatusEvent follow the same pattern and differ
     * only in the setter used (p, r or s on the entry).
     */
    public void logEnumEvent(e1_2 value) {
        try {
            q1 builder = r1_2.t();
            builder.d((i1_2) payload);
            builder.c();
            r1_2.p((r1_2) builder.b, value);
            r1_2 entry = (r1_2) builder.a();
            ((EventLogger) target).log(entry);
            return;
        } catch (Throwable throwable) {
            t_2.i("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    public void logTypedEvent(u1_2 value) {
        try {
            EventLogger logger = (EventLogger) target;
            q1 builder = r1_2.t();
            builder.d((i1_2) payload);
            builder.c();
            r1_2.r((r1_2) builder.b, value);
            logger.log((r1_2) builder.a());
            return;
        } catch (Throwable throwable) {
            t_2.i("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * A null value is dropped before anything is built, so nothing is logged for it.
     */
    public void logStatusEvent(v1_2 value) {
        if (value == null) {
            return;
        }
        try {
            q1 builder = r1_2.t();
            builder.d((i1_2) payload);
            builder.c();
            r1_2.s((r1_2) builder.b, value);
            ((EventLogger) target).log((r1_2) builder.a());
            return;
        } catch (Throwable throwable) {
            t_2.i("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Shared sink for the event-based logging methods; a null event is ignored. It catches its own
     * failures, so callers wrapping it in try blocks get a second, outer guard.
     */
    public void logEvent(Z0_2 event, i1_2 logContext) {
        if (event == null) {
            return;
        }
        try {
            q1 builder = r1_2.t();
            builder.d(logContext);
            builder.c();
            r1_2.n((r1_2) builder.b, event);
            r1_2 entry = (r1_2) builder.a();
            ((EventLogger) target).log(entry);
            return;
        } catch (Throwable throwable) {
            t_2.i("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Same as logEvent but attaches a details object through setter o; null details are ignored.
     */
    public void logDetailedEvent(b1_2 details, i1_2 logContext) {
        if (details == null) {
            return;
        }
        try {
            q1 builder = r1_2.t();
            builder.d(logContext);
            builder.c();
            r1_2.o((r1_2) builder.b, details);
            ((EventLogger) target).log((r1_2) builder.a());
            return;
        } catch (Throwable throwable) {
            t_2.i("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Binds the NetCall in payload to connection and registers a CallReference holding the call
     * and its stack trace in the connection's call list. A call may be bound only once: a second
     * attach throws IllegalStateException before anything is changed.
     */
    public void attachConnection(NetConnection connection) {
        ParamChecks.requireNonNullParam(connection, "connection");
        NetCall call = (NetCall) payload;
        TimeZone utc = NetUtil.UTC;
        if (call.connection != null) {
            throw new IllegalStateException("Check failed.");
        }
        call.connection = connection;
        connection.calls.add(new CallReference(call, call.callStackTrace));
    }

    /**
     * Returns true only when the caller holds the checked Uri permission and the document row has
     * a non-empty mime type plus a matching flag bit. For a directory mime type, bit 8 also
     * qualifies; for any non-empty mime type, bits 4 and 2 do. An empty mime type always yields
     * false, even when permission is granted.
     */
    public boolean hasWritePermission() {
        Context context = (Context) payload;
        Uri uri = (Uri) target;
        if (context.checkCallingOrSelfUriPermission(uri, 2) == 0) {
            String mimeType = AppUtils.queryStringColumn(context, uri, "mime_type");
            // Missing flags default to 0, which passes none of the bit tests.
            int flags = (int) AppUtils.queryLongColumn(context, uri, "flags", 0);
            if (!TextUtils.isEmpty(mimeType) && ((flags & 4) != 0 || "vnd.android.document/directory".equals(mimeType) && (flags & 8) != 0
                    || !TextUtils.isEmpty(mimeType) && (flags & 2) != 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onInput(InputDialog dialog, String name) {
        // Kind 2 renames a TaskItemHolder's task; every other kind renames a DownloadItemHolder's.
        // Both branches otherwise run the same steps.
        switch (kind) {
            case 2:
                // An empty name shows a toast and leaves the dialog open so the user can retry.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(((View) payload).getContext(), R.string.name_empty, Toast.LENGTH_LONG).show();
                } else {
                    // The pattern accepts names of at least two characters. The first character
                    // may not be whitespace or any of \ / : * ? " < > |, middle characters are a
                    // plain space or any other allowed character, and the last character also may
                    // not be a dot. For example, "clip." (trailing dot) and "a" (one character)
                    // both fail and go through sanitizeFileName, while "my clip" passes unchanged.
                    if (!name.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$")) {
                        name = FileUtils.sanitizeFileName(name);
                    }
                    TaskItemHolder taskItemHolder = (TaskItemHolder) ((ClickHandler) target).target;
                    // Only the in-memory item and its title view change here; nothing in this
                    // branch writes the new name to storage.
                    taskItemHolder.task.item.fileName = name;
                    taskItemHolder.titleView.setText(name);
                    dialog.dismiss();
                }
                return;
            default:
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(((View) payload).getContext(), R.string.name_empty, Toast.LENGTH_LONG).show();
                } else {
                    // Same acceptance rule as the kind 2 branch above.
                    if (!name.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$")) {
                        name = FileUtils.sanitizeFileName(name);
                    }
                    DownloadItemHolder downloadItemHolder = (DownloadItemHolder) ((ClickHandler) target).target;
                    downloadItemHolder.task.item.fileName = name;
                    downloadItemHolder.titleView.setText(name);
                    dialog.dismiss();
                }
                return;
        }
    }

    @Override
    public void d(Exception exception) {
        SourceFetchJob job = (SourceFetchJob) target;
        LoadData loadData = (LoadData) payload;
        LoadData loadingData = job.loadingData;
        if (loadingData != null && loadingData == loadData) {
            SourceFetchJob currentJob = (SourceFetchJob) target;
            LoadData currentData = (LoadData) payload;
            FetcherCallback callback = currentJob.callback;
            CacheKey originalKey = currentJob.originalKey;
            com.bumptech.glide.load.data.e_2 fetcher = currentData.fetcher;
            callback.onFetchFailed(originalKey, exception, fetcher, fetcher.c());
        }
    }

    @Override
    public void onItemClick(ListDialog listDialog, MenuItem2 menuItem) {
        // The menu item's iconRes field carries the action id, 1 to 6. Kind 9 handles finished
        // items, whose extension depends on the task type. Kind 10 controls a running download.
        // The default branch handles items whose file is always ".mp4" and also cleans up a temp
        // file.
        switch (kind) {
            case 9:
                {
                    DownloadItem item = (DownloadItem) payload;
                    OwnerHolder ownerHolder = (OwnerHolder) target;
                    int id = menuItem.iconRes;
                    if (id == 1) {
                        // Rename: the dialog is prefilled with the current task name, and its
                        // result reaches this handler through MultiHandler(8, this).
                        InputDialog inputDialog = new InputDialog(ownerHolder.owner.activity, new MultiHandler(8, this));
                        String name = inputDialog.text = item.task.name;
                        TextView input = inputDialog.input;
                        if (input != null) {
                            input.setText(name);
                        }
                        inputDialog.show();
                        listDialog.dismiss();
                    } else if (id == 2) {
                        listDialog.dismiss();
                        // Move: starts the system document-tree picker with request code 9981; the
                        // chosen tree comes back through DelegatingAdapter(11, this).
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        ((BaseActivity) ownerHolder.owner.activity).startActivityForResultWithListener(intent, 9981, new DelegatingAdapter(11, this));
                    } else {
                        // Default extension; used when the task type equals 101, otherwise the
                        // task's own suffix replaces it.
                        String extension = ".mp4";
                        if (id == 3) {
                            // The database row is deleted before the file, so a failed file delete
                            // still leaves the item gone from the list.
                            DownloadDbHelper.getInstance().deleteById(item.task.id);
                            DownloadConfig task = item.task;
                            if (task.type != 101) {
                                extension = task.suffix;
                            }
                            File file = new File(DownloadExecutor.downloadDir, ScriptBuilder.join(new StringBuilder(), item.task.name, extension));
                            if (file.exists()) {
                                // On Android Q or later the file is deleted directly only when
                                // downloads use external storage. Otherwise it is removed by
                                // display name through AppUtils.deleteMediaFileByName. Before Q it
                                // is always deleted directly.
                                if (AppUtils.isAndroidQOrLater()) {
                                    if (DownloadExecutor.usesExternalStorage()) {
                                        file.delete();
                                    } else {
                                        AppUtils.deleteMediaFileByName(ownerHolder.owner.activity, item.task.name + extension);
                                    }
                                } else {
                                    file.delete();
                                }
                            }
                            listDialog.dismiss();
                            ownerHolder.owner.items.remove(item);
                            DownloadListFragment owner = ownerHolder.owner;
                            DownloadItem completedHeader = owner.completedHeader;
                            if (completedHeader != null) {
                                // Keeps the completed-section header count in step with the
                                // removed item before the adapter refresh redraws it.
                                completedHeader.count--;
                            }
                            owner.adapter.refresh();
                        } else if (id == 4) {
                            listDialog.dismiss();
                            BaseFragment fragment = ownerHolder.owner;
                            BaseFragment shareFragment = ownerHolder.owner;
                            // The shared text is the task name followed by the app's share text
                            // and a store link built from the package name, wrapped in [[[ and ]]]
                            // markers, passed to c_2.p.
                            com.bumptech.glide.c_2.p(fragment.activity,
                                    item.task.name + "[[[" + shareFragment.activity.getString(R.string.share_app_text)
                                    + "  http://play.google.com/store/apps/details?id=" + shareFragment.activity.getPackageName() + "]]]");
                        } else if (id == 5) {
                            listDialog.dismiss();
                            DownloadConfig task = item.task;
                            // Example: a task of type 101 named "clip" resolves to clip.mp4 in the
                            // download directory. Any other type uses its suffix, and the file is
                            // opened through c_2.o only if it exists.
                            String fileExtension = task.type != 101 ? task.suffix : extension;
                            File file = new File(DownloadExecutor.downloadDir, ScriptBuilder.join(new StringBuilder(), item.task.name, fileExtension));
                            if (file.exists()) {
                                com.bumptech.glide.c_2.o(ownerHolder.owner.activity, file);
                            }
                        } else if (id == 6) {
                            listDialog.dismiss();
                        }
                    }
                    return;
                }
            case 10:
                {
                    DownloadItem item = (DownloadItem) payload;
                    DownloadHandler downloadHandler = (DownloadHandler) target;
                    int id = menuItem.iconRes;
                    if (id == 1) {
                        // Each control action stops, starts or cancels the underlying task and
                        // dismisses the list's progress dialog.
                        item.task.task.stop();
                        downloadHandler.list.progressDialog.dismiss();
                    } else if (id == 2) {
                        DownloadListFragment list = downloadHandler.list;
                        BaseFragment fragment = downloadHandler.list;
                        list.progressDialog.dismiss();
                        // When both checks pass, starting is deferred: a MessageDialog2 with the
                        // mobile_data_warning text is shown, wired back through TabHolder(12,
                        // this), and the task is not started here.
                        if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(fragment.activity) == 2) {
                            MessageDialog2 messageDialog = new MessageDialog2(fragment.activity, new TabHolder(12, this));
                            messageDialog.setMessage(fragment.activity.getString(R.string.mobile_data_warning));
                            messageDialog.show();
                        } else {
                            item.task.task.start();
                        }
                    } else if (id == 3) {
                        item.task.task.cancel();
                        downloadHandler.list.progressDialog.dismiss();
                    } else if (id == 4) {
                        DownloadListFragment list = downloadHandler.list;
                        BaseFragment fragment = downloadHandler.list;
                        list.progressDialog.dismiss();
                        com.bumptech.glide.c_2.p(fragment.activity,
                                item.task.name + "[[[" + fragment.activity.getString(R.string.share_app_text)
                                + "  http://play.google.com/store/apps/details?id=" + fragment.activity.getPackageName() + "]]]");
                    } else if (id == 5) {
                        downloadHandler.list.progressDialog.dismiss();
                        // Builds "name <> url", for example "clip <> " followed by the task URL,
                        // and hands it to c_2.m with the list's activity.
                        String text = item.task.name + " <> " + item.task.url;
                        com.bumptech.glide.c_2.m(downloadHandler.list.activity, text);
                    } else if (id == 6) {
                        downloadHandler.list.progressDialog.dismiss();
                    }
                    return;
                }
            default:
                {
                    OwnerHolder ownerHolder = (OwnerHolder) target;
                    DownloadItem item = (DownloadItem) payload;
                    int id = menuItem.iconRes;
                    if (id == 1) {
                        // Same rename flow as kind 9, but the dialog result goes to
                        // MultiHandler(10, this).
                        InputDialog inputDialog = new InputDialog(ownerHolder.owner.activity, new MultiHandler(10, this));
                        String name = inputDialog.text = item.task.name;
                        TextView input = inputDialog.input;
                        if (input != null) {
                            input.setText(name);
                        }
                        inputDialog.show();
                        listDialog.dismiss();
                    } else if (id == 2) {
                        listDialog.dismiss();
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        ((BaseActivity) ownerHolder.owner.activity).startActivityForResultWithListener(intent, 9981, new DelegatingAdapter(13, this));
                    } else if (id == 3) {
                        DownloadDbHelper.getInstance().deleteById(item.task.id);
                        // The temp file, named by the task's ident in the temp directory, is
                        // removed alongside the .mp4. On Q or later without external storage, it
                        // is removed only when the media deletion reports at least one deleted
                        // row.
                        if (AppUtils.isAndroidQOrLater()) {
                            if (DownloadExecutor.usesExternalStorage()) {
                                File file = new File(DownloadExecutor.downloadDir, ScriptBuilder.join(new StringBuilder(), item.task.name, ".mp4"));
                                if (file.exists()) {
                                    file.delete();
                                }
                                File tempFile = new File(DownloadExecutor.tempDir, item.task.ident);
                                if (tempFile.exists()) {
                                    tempFile.delete();
                                }
                            } else if (AppUtils.deleteMediaFileByName(ownerHolder.owner.activity, item.task.name + ".mp4") > 0) {
                                File tempFile = new File(DownloadExecutor.tempDir, item.task.ident);
                                if (tempFile.exists()) {
                                    tempFile.delete();
                                }
                            }
                        } else {
                            File file = new File(DownloadExecutor.downloadDir, ScriptBuilder.join(new StringBuilder(), item.task.name, ".mp4"));
                            if (file.exists()) {
                                file.delete();
                            }
                            File tempFile = new File(DownloadExecutor.tempDir, item.task.ident);
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                        }
                        listDialog.dismiss();
                        ownerHolder.owner.items.remove(item);
                        DownloadListFragment owner = ownerHolder.owner;
                        DownloadItem completedHeader = owner.completedHeader;
                        if (completedHeader != null) {
                            completedHeader.count--;
                        }
                        owner.adapter.refresh();
                    } else if (id == 4) {
                        listDialog.dismiss();
                        BaseFragment fragment = ownerHolder.owner;
                        BaseFragment shareFragment = ownerHolder.owner;
                        com.bumptech.glide.c_2.p(fragment.activity,
                                item.task.name + "[[[" + shareFragment.activity.getString(R.string.share_app_text)
                                + "  http://play.google.com/store/apps/details?id=" + shareFragment.activity.getPackageName() + "]]]");
                    } else if (id == 5) {
                        listDialog.dismiss();
                        // Open always looks for name + ".mp4", regardless of task type.
                        File file = new File(DownloadExecutor.downloadDir, ScriptBuilder.join(new StringBuilder(), item.task.name, ".mp4"));
                        if (file.exists()) {
                            com.bumptech.glide.c_2.o(ownerHolder.owner.activity, file);
                        }
                    } else if (id == 6) {
                        listDialog.dismiss();
                    }
                    return;
                }
        }
    }

    @Override
    public void f(Object data) {
        SourceFetchJob job = (SourceFetchJob) target;
        LoadData loadData = (LoadData) payload;
        LoadData loadingData = job.loadingData;
        if (loadingData != null && loadingData == loadData) {
            SourceFetchJob currentJob = (SourceFetchJob) target;
            LoadData currentData = (LoadData) payload;
            CacheStrategy cacheStrategy = currentJob.helper.cacheStrategy;
            if (data != null && cacheStrategy.isDataCacheable(currentData.fetcher.c())) {
                currentJob.dataToCache = data;
                currentJob.callback.reschedule(2);
                return;
            }
            FetcherCallback callback = currentJob.callback;
            SourceKey sourceKey = currentData.sourceKey;
            com.bumptech.glide.load.data.e_2 fetcher = currentData.fetcher;
            callback.onFetchReady(sourceKey, data, fetcher, fetcher.c(), currentJob.originalKey);
        }
    }

    @Override
    public void onActivityResult(int resultCode, Intent intent) {
        FileExporter exporter = ((ExportRequest) target).exporter;
        if (resultCode == -1 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                try (FileInputStream inputStream = new FileInputStream((File) payload);
                     OutputStream outputStream = ((BaseActivity) exporter.activity).getContentResolver().openOutputStream(data)) {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    inputStream.close();
                    outputStream.close();
                    // The toast context is reached through the exporter's callback chain, so the
                    // cast sequence DelegatingAdapter, ValueBox, BrowserCallbackImpl must match
                    // how the exporter was set up.
                    Context context = ((BrowserCallbackImpl) ((ValueBox) ((DelegatingAdapter) exporter.callback).target).third).manager.context;
                    AppUtils.showToast(context, context.getString(R.string.export_success));
                    return;
                } catch (Exception exception) {
                    Context context = ((BrowserCallbackImpl) ((ValueBox) ((DelegatingAdapter) exporter.callback).target).third).manager.context;
                    AppUtils.showToast(context, context.getString(R.string.export_failed));
                    return;
                }
            }
        }
    }

    @Override
    public Object get() {
        // Kind 7 builds a JobSchedulerBridge from a provided Context and the TabHolder's
        // JobConfig. Every other kind builds an UploadScheduler.
        switch (kind) {
            case 7:
                {
                    Context context = (Context) ((InstanceProvider) payload).instance;
                    JobConfig config = (JobConfig) ((TabHolder) target).get();
                    return new JobSchedulerBridge(context, config);
                }
            default:
                {
                    DefaultImpl defaultImpl = new DefaultImpl();
                    AppSettings appSettings = new AppSettings();
                    // The store is resolved now, while target is passed on as an unresolved
                    // LazyValue for the scheduler to read later.
                    Object store = ((LazyValue) payload).get();
                    LazyValue lazyValue = (LazyValue) target;
                    UploadStore uploadStore = (UploadStore) store;
                    UploadPolicy policy = UploadPolicy.DEFAULT;
                    return new UploadScheduler(defaultImpl, appSettings, policy, uploadStore, lazyValue);
                }
        }
    }

    @Override
    public void showConsentForm(FormPresenter form) {
        AcyMain acyMain = (AcyMain) payload;
        Refresher refresher = (Refresher) target;
        form.getClass();
        ThreadGuard.checkMainThread();
        if (!form.showing.compareAndSet(false, true)) {
            new AdError(3,
                    !form.privacyOptionsLoading ? "ConsentForm#show can only be invoked once."
                    : "Privacy options form is being loading. Please try again later.").toFormError();
            refresher.execute();
            return;
        }
        FormWebView webView = form.webView;
        FormBridge bridge = webView.bridge;
        Objects.requireNonNull(bridge);
        // Posted to the web view's handler so the bridge work runs there rather than inline.
        BridgeTask bridgeTask = new BridgeTask(bridge, 0);
        webView.handler.post(bridgeTask);
        LifecycleWatcher watcher = new LifecycleWatcher(form, acyMain);
        // The lifecycle watcher is registered on the Application and also kept on the form, so it
        // can be found again.
        form.application.registerActivityLifecycleCallbacks(watcher);
        form.lifecycleCallbacks.set(watcher);
        form.activityHolder.activity = acyMain;
        Dialog dialog = new Dialog(acyMain, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(form.webView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // Without a window the dialog cannot be sized. The same error-and-refresh path is taken,
        // and showing stays true.
        if (window == null) {
            new AdError(3, "Activity with null windows is passed in.").toFormError();
            refresher.execute();
            return;
        }
        // Fills the screen in both dimensions with a transparent background, so the web view
        // content decides what is visible.
        window.setLayout(-1, -1);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(0x1000000, 0x1000000);
        com.bumptech.glide.d_2.q(window, false);
        // The refresher is handed to the form's dismiss listener before the dialog is shown.
        form.dismissListener.set(refresher);
        dialog.show();
        form.dialog = dialog;
        // Sent only after the dialog is showing and stored on the form.
        form.webView.sendEvent("UMP_messagePresented", "");
    }

    @Override
    public void i(Z3_2 error) {
        String details = error.toString();
        AdLog.log("Failed to load URL: " + (String) payload + "\n" + details);
        ((ResourceRequest) target).complete(null);
    }

    /**
     * Only validates its arguments; both route and its socket address must be non-null, and the
     * exception is not used.
     */
    public void onConnectFailed(ConnectionRoute route, IOException exception) {
        ParamChecks.requireNonNullParam(route, "route");
        ParamChecks.requireNonNullParam(route.socketAddress, "inetSocketAddress");
    }

    /**
     * Validates the connection and the NetCall in payload, and reads the event listener, but
     * records nothing.
     */
    public void onConnectionReleased(NetConnection connection) {
        ParamChecks.requireNonNullParam(connection, "connection");
        NetEventListener eventListener = connection.eventListener;
        NetCall call = (NetCall) payload;
        eventListener.getClass();
        ParamChecks.requireNonNullParam(call, "call");
    }

    /**
     * True for any method other than exactly "GET", for example "POST" or "HEAD".
     */
    public boolean isNonGetRequest() {
        return !ParamChecks.areEqual((String) ((RequestChain) target).request.method, "GET");
    }

    /**
     * A document counts as existing when a query for its document_id column returns at least one
     * row. Any failure, including a null cursor, is caught, logged as a warning under DocumentFile
     * and reported as false. The cursor is closed in every case.
     */
    public boolean exists() {
        Context context = (Context) payload;
        Uri uri = (Uri) target;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception exception) {
            Log.w("DocumentFile", "Failed query: " + exception);
            return false;
        } finally {
            AppUtils.closeCursor(cursor);
        }
    }

    @Override
    public CopyResult startCopy(String path) {
        new CopyThread((CopySource) payload, (Context) target, path).start();
        return CopyResult.SUCCESS;
    }

    @Override
    public boolean onClick(Object dialog, CharSequence text, int index) {
        BottomMenu menu = (BottomMenu) dialog;
        TabHolder tabHolder = (TabHolder) target;
        BaseFragment fragment = (DownloadFragment) tabHolder.owner;
        int remaining = (com.bumptech.glide.c_2.f = com.bumptech.glide.c_2.b.getInt("try_number", 3)) - 1;
        if (remaining >= 0) {
            tabHolder.startTask((TaskItem) payload);
            com.bumptech.glide.c_2.f = remaining;
            com.bumptech.glide.c_2.b.edit().putInt("try_number", com.bumptech.glide.c_2.f).apply();
        } else {
            Intent intent = new Intent(fragment.activity, BillingActivity.class);
            ActivityLauncher.launch(fragment.activity, intent);
        }
        return false;
    }

    @Override
    public boolean encodeFile(Object data, File file, LoadOptions options) {
        ResourceHolder resource = (ResourceHolder) data;
        return ((BitmapEncoder) target).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) payload), file, options);
    }

    @Override
    public int getEncodeStrategy(LoadOptions options) {
        // Constant: the strategy is 2 whatever options are given.
        return 2;
    }

    /**
     * Returns the work_spec_id of every row whose prerequisite_id equals id; a null id is bound as
     * SQL NULL. Must not run on the main thread, which the database asserts before querying. The
     * list starts sized to the row count, and the finally block closes the cursor and releases the
     * pooled query even if reading fails.
     */
    public ArrayList getDependentWorkIds(String id) {
        SqlDatabase database = (WorkDatabase_Impl) payload;
        SqlQuery query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public boolean isDirectory() {
        // Compares the mime_type column with the directory mime type; a missing or different value
        // gives false.
        return "vnd.android.document/directory".equals(AppUtils.queryStringColumn((Context) payload, (Uri) target, "mime_type"));
    }

    /**
     * Reads one constraint set from XML and stores it in the SparseArray held in target. The key
     * comes from the element's id attribute: a "@+id/name" form is resolved through resources, and
     * otherwise the text after the first character is parsed as an integer. Only the first id
     * attribute is used, and the method returns right after storing. With no id attribute, nothing
     * is parsed or stored.
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        ConstraintTable table = new ConstraintTable();
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                if (attributeValue.contains("/")) {
                    String idName = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                // A single-character value cannot be parsed, so the error is logged and identifier
                // stays -1, which is still used as the key.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = parser.getEventType();
                    ConstraintEntry entry = null;
                    // Walks events until XmlPullParser's END_DOCUMENT (1). Event 2 is a start tag,
                    // 3 an end tag; 0, the start of the document, only reads the name.
                    for (; eventType != 1; eventType = parser.next()) {
                        if (eventType != 0) {
                            int tagType = 3;
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    String endTag = parser.getName().toLowerCase(Locale.ROOT);
                                    int endType;
                                    switch (endTag) {
                                        case "guideline":
                                            endType = 3;
                                            break;
                                        case "constraint":
                                            endType = 1;
                                            break;
                                        case "constraintoverride":
                                            endType = 2;
                                            break;
                                        case "constraintset":
                                            endType = 0;
                                            break;
                                        default:
                                            endType = -1;
                                            break;
                                    }
                                    // Reaching the closing constraintset tag ends the walk early,
                                    // leaving later content unread.
                                    if (endType == 0) {
                                        break;
                                    }
                                    // Closing a constraint, constraintoverride or guideline tag
                                    // files the open entry under its view id and clears it, so the
                                    // next nested tag needs a new opening element.
                                    if (endType == 1 || endType == 2 || endType == 3) {
                                        table.entries.put(entry.viewId, entry);
                                        entry = null;
                                    }
                                }
                            } else {
                                String name = parser.getName();
                                switch (name) {
                                    case "Layout":
                                        tagType = 6;
                                        break;
                                    case "Motion":
                                        tagType = 7;
                                        break;
                                    case "ConstraintOverride":
                                        tagType = 1;
                                        break;
                                    case "PropertySet":
                                        tagType = 4;
                                        break;
                                    case "Transform":
                                        tagType = 5;
                                        break;
                                    case "Guideline":
                                        tagType = 2;
                                        break;
                                    case "CustomMethod":
                                        tagType = 9;
                                        break;
                                    // Barrier keeps tagType 3, so it is read as a normal
                                    // constraint with helperType set to 1.
                                    case "Barrier":
                                        break;
                                    case "CustomAttribute":
                                        tagType = 8;
                                        break;
                                    case "Constraint":
                                        tagType = 0;
                                        break;
                                    default:
                                        tagType = -1;
                                        break;
                                }
                                switch (tagType) {
                                    case 0:
                                        entry = ConstraintTable.readConstraint(context, Xml.asAttributeSet(parser), false);
                                        break;
                                    case 1:
                                        entry = ConstraintTable.readConstraint(context, Xml.asAttributeSet(parser), true);
                                        break;
                                    case 2:
                                        entry = ConstraintTable.readConstraint(context, Xml.asAttributeSet(parser), false);
                                        entry.layout.isGuideline = true;
                                        break;
                                    case 3:
                                        entry = ConstraintTable.readConstraint(context, Xml.asAttributeSet(parser), false);
                                        entry.layout.helperType = 1;
                                        break;
                                    case 4:
                                        // PropertySet, Transform, Layout, Motion and custom tags
                                        // add to the open entry; outside one they throw a
                                        // RuntimeException naming the parser line.
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        entry.propertySet.load(context, Xml.asAttributeSet(parser));
                                        break;
                                    case 5:
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        entry.transform.load(context, Xml.asAttributeSet(parser));
                                        break;
                                    case 6:
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        entry.layout.load(context, Xml.asAttributeSet(parser));
                                        break;
                                    case 7:
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        entry.motion.load(context, Xml.asAttributeSet(parser));
                                        break;
                                    case 8:
                                    case 9:
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        CustomAttributeParser.parse(context, parser, entry.customAttributes);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            parser.getName();
                        }
                    }
                } catch (XmlPullParserException exception) {
                    Log.e("ConstraintSet", "Error parsing XML resource", exception);
                } catch (IOException exception) {
                    Log.e("ConstraintSet", "Error parsing XML resource", exception);
                }
                ((SparseArray) target).put(identifier, table);
                return;
            }
        }
    }

    /**
     * Drops one holder from the lock for safeKey. While others remain, the lock stays in the map.
     * When the count reaches zero, it is removed and returned to the pool. For example,
     * interestedThreads 2 becomes 1 and stays mapped; 1 becomes 0, and it is removed and offered
     * to the WriteLockPool. Releasing a key with no holders throws IllegalStateException.
     */
    public void releaseLock(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            Object lock = ((HashMap) payload).get(safeKey);
            Guard.checkNotNull(lock, "Argument must not be null");
            writeLock = (WriteLock) lock;
            int interestedThreads = writeLock.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads);
            }
            if ((writeLock.interestedThreads = interestedThreads - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) payload).remove(safeKey);
                // Guards the map against having replaced the entry for this key; a mismatch throws
                // rather than pooling the wrong lock.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((WriteLockPool) target).offer(removed);
            }
        }
        // Unlocking happens after leaving the monitor on this handler, so the map bookkeeping and
        // the actual lock release are not done under the same monitor.
        writeLock.lock.unlock();
    }

    /**
     * Stores the new state under the live data's lock and posts its j runnable to the main
     * executor only when the previous value was the unset marker k, so several quick updates share
     * one post. A SuccessState also completes the SettableResult in target; a FailureState fails
     * it with its throwable. Other states, such as in-progress, only update the stored value.
     */
    public void onStateChanged(Object state) {
        androidx.lifecycle.A_2 liveData = (androidx.lifecycle.B_2) payload;
        int wasUnset;
        synchronized (liveData.a) {
            wasUnset = liveData.f == androidx.lifecycle.A_2.k ? 1 : 0;
            liveData.f = state;
        }
        if (wasUnset != 0) {
            MainExecutor.getInstance().postToMain(liveData.j);
        }
        if (state instanceof SuccessState) {
            ((SettableResult) target).set((SuccessState) state);
            return;
        }
        if (state instanceof FailureState) {
            FailureState failure = (FailureState) state;
            ((SettableResult) target).setException(failure.throwable);
        }
    }

    public void removeRoute(ConnectionRoute route) {
        ParamChecks.requireNonNullParam(route, "route");
        // Synchronizes on the client's route blacklist so removal does not race other threads
        // updating it.
        RouteBlacklist blacklist = ((NetCall) payload).client.routeBlacklist;
        synchronized (blacklist) {
            ((LinkedHashSet) blacklist.failedRoutes).remove(route);
        }
    }

    public void logSimpleEvent(Z0_2 event) {
        // Logs with the stored context unchanged: no count, time or flag is added.
        try {
            logEvent(event, (i1_2) payload);
            return;
        } catch (Throwable throwable) {
            t_2.i("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Builds the ConsentRequest from the Application in payload, the debug settings provider in
     * target and the activity's window. Any checked or unchecked throwable is rethrown unwrapped
     * through rethrow.
     */
    public ConsentRequest buildConsentInfo(AcyMain acyMain, RequestListener listener) {
        try {
            Context context = (Application) payload;
            y0_2 debugSettings = new GeneralAdapter(context, 26).createConsentState();
            ConsentRequest request = new ConsentRequest(0);
            request.extraParams = Collections.EMPTY_MAP;
            request.debugFlags = Collections.EMPTY_LIST;
            String noLabel = null;
            String appId;
            if (!TextUtils.isEmpty(null)) {
                appId = null;
            } else {
                BaseBundle metaData = null;
                try {
                    // Flag 128 asks for the metadata block; a missing package leaves metaData
                    // null, which then counts as a missing app ID.
                    metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException exception) {}
                if (metaData != null) {
                    appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                } else {
                    appId = null;
                }
                // No application ID in the manifest metadata means the request cannot be built, so
                // a code 3 AdError is thrown.
                if (TextUtils.isEmpty(appId)) {
                    throw new AdError(3,
                            "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
                }
            }
            request.appId = appId;
            List debugFlags;
            // Previewing debug messages is the only flag ever added, and only when the debug
            // state's b field is set.
            if (!debugSettings.b) {
                debugFlags = Collections.EMPTY_LIST;
            } else {
                ArrayList enabledFlags = new ArrayList<>();
                debugFlags = enabledFlags;
                enabledFlags.add(DebugFlag.PREVIEWING_DEBUG_MESSAGES);
            }
            request.debugFlags = debugFlags;
            request.extraParams = ((DebugSettingsProvider) target).getExtraParams();
            request.underAgeTag = Boolean.FALSE;
            request.languageTag = Locale.getDefault().toLanguageTag();
            // refCount goes from 1 to 2 as the SDK level and device model are filled in.
            MultiHolder multiHolder = new MultiHolder(0);
            multiHolder.refCount = 1;
            int sdkInt = Build.VERSION.SDK_INT;
            multiHolder.payload = sdkInt;
            multiHolder.source = Build.MODEL;
            multiHolder.refCount = 2;
            request.deviceInfo = multiHolder;
            Configuration configuration = context.getResources().getConfiguration();
            context.getResources().getConfiguration();
            wd screenInfo = new wd(2, false);
            List cutoutRects = Collections.EMPTY_LIST;
            screenInfo.e = cutoutRects;
            screenInfo.b = configuration.screenWidthDp;
            screenInfo.c = configuration.screenHeightDp;
            screenInfo.d = context.getResources().getDisplayMetrics().density;
            // Cutout rectangles are gathered only on API 28 and later, and only when window, decor
            // view, root insets and cutout all exist. Otherwise the list stays empty. Null
            // rectangles are skipped, and each one is copied into a CutoutRect.
            if (sdkInt >= 28) {
                Window window = acyMain.getWindow();
                View decorView;
                if (window == null) {
                    decorView = null;
                } else {
                    decorView = window.getDecorView();
                }
                WindowInsets insets;
                if (decorView == null) {
                    insets = null;
                } else {
                    insets = decorView.getRootWindowInsets();
                }
                DisplayCutout cutout;
                if (insets == null) {
                    cutout = null;
                } else {
                    cutout = insets.getDisplayCutout();
                }
                if (cutout != null) {
                    CutoutHelper.checkCutout(cutout);
                    ArrayList rects = new ArrayList<>();
                    cutoutRects = rects;
                    for (Rect rect : cutout.getBoundingRects()) {
                        if (rect != null) {
                            CutoutRect cutoutRect = new CutoutRect();
                            cutoutRect.left = rect.left;
                            cutoutRect.right = rect.right;
                            cutoutRect.top = rect.top;
                            cutoutRect.bottom = rect.bottom;
                            rects.add(cutoutRect);
                        }
                    }
                }
            }
            screenInfo.e = cutoutRects;
            request.screenInfo = screenInfo;
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException exception) {}
            // The label is null when the package manager returns none. The version code is set
            // only when package info was found, as a long on API 28 and later.
            HistoryItem appInfo = new HistoryItem();
            appInfo.packageName = context.getPackageName();
            CharSequence applicationLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            appInfo.appLabel = applicationLabel != null ? applicationLabel.toString() : noLabel;
            if (info != null) {
                appInfo.versionCode = Long.toString(Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode);
            }
            request.appInfo = appInfo;
            request.sdkDefaults = new DefaultImpl();
            return request;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ActionHandler(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        payload = first;
        target = second;
    }

    public ActionHandler(ResourceLoader loader, String url, ResourceRequest request) {
        kind = 18;
        payload = url;
        target = request;
    }

    /**
     * Kind 20 logger setup. It initializes the delivery runtime and requires the factory to
     * support the "proto" format. Any failure, including an unsupported format, marks the
     * EventLogger disabled instead of throwing, so the handler is always constructed and payload
     * keeps the given context.
     */
    public ActionHandler(Context context, i1_2 logContext) {
        kind = 20;
        EventLogger logger = new EventLogger();
        try {
            DeliveryRuntime.initialize(context);
            ValueBox factory = DeliveryRuntime.getInstance().newFactory(EndpointConfig.DEFAULT);
            PayloadFormat format = new PayloadFormat("proto");
            DefaultImpl defaultImpl = new DefaultImpl();
            Set supportedFormats = (Set) factory.first;
            if (!supportedFormats.contains(format)) {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                        format, supportedFormats));
            }
            logger.transport = new ValueBox((DeliveryBackend) factory.second, format, defaultImpl, (DeliveryRuntime) factory.third);
        } catch (Throwable throwable) {
            logger.disabled = true;
        }
        target = logger;
        payload = logContext;
    }

    public ActionHandler(String key, com.bumptech.glide.d_2 source, KeyFactory keyFactory) {
        kind = 29;
        target = key;
        payload = source;
    }

    /**
     * Kind 14 starts a tracked operation with a fresh live data and SettableResult and records
     * IN_PROGRESS at once. Kind 24 prepares the key-to-lock map and the pool that releaseLock
     * uses. Other kinds leave both slots null.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                payload = new androidx.lifecycle.B_2();
                target = new SettableResult();
                onStateChanged(TrackedOperation.IN_PROGRESS);
                return;
            case 24:
                payload = new HashMap<>();
                target = new WriteLockPool(0);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 16 builds its EntityAdapter with mode 3; every other kind uses mode 0. The database
     * goes to payload in both cases.
     */
    public ActionHandler(WorkDatabase_Impl database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                payload = database;
                target = new EntityAdapter(database, 3);
                return;
            default:
                payload = database;
                target = new EntityAdapter(database, 0);
                return;
        }
    }

    /**
     * Kind 22 pairs a fresh, empty HashMap in payload with the given settings in target.
     */
    public ActionHandler(AppSettings appSettings) {
        kind = 22;
        payload = new HashMap<>();
        target = appSettings;
    }

    public ActionHandler(NetCall call, NetEventListener eventListener, RequestChain chain) {
        kind = 26;
        payload = call;
        target = chain;
    }

    /**
     * Builds parallel arrays of colors and stop positions, sized by colors. For example, three
     * colors with positions 0, 0.4 and 1 give int[3] and float[3]. positions must have at least as
     * many entries as colors, and no element may be null, or unboxing fails.
     */
    public ActionHandler(ArrayList colors, ArrayList positions) {
        kind = 12;
        int size = colors.size();
        payload = new int[size];
        target = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) payload)[i] = (Integer) colors.get(i);
            ((float[]) target)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two colors placed at positions 0 and 1.
     */
    public ActionHandler(int startColor, int endColor) {
        kind = 12;
        payload = new int[]{startColor, endColor};
        target = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colors with the center color at the midpoint, 0.5.
     */
    public ActionHandler(int startColor, int centerColor, int endColor) {
        kind = 12;
        payload = new int[]{startColor, centerColor, endColor};
        target = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 0 attaches a watcher to the EditText and installs a shared editable factory. The
     * factory is created once, under double-checked locking on its lock, so concurrent first calls
     * do not build two instances.
     */
    public ActionHandler(EditText editText) {
        kind = 0;
        payload = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        target = watcher;
        editText.addTextChangedListener(watcher);
        if (WatcherEditableFactory.instance == null) {
            Object lock;
            lock = WatcherEditableFactory.lock;
            synchronized (lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // The class lookup is only attempted; a failure is swallowed, and the
                        // factory is still published.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
