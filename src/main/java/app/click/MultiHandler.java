/*
 * Gathers many unrelated callbacks into one class, where the int kind picked at construction
 * selects the role and target holds the object that role works on. Most interface methods ignore
 * kind and cast target straight to the type they expect, so a caller must only use the methods
 * that match how the instance was built; any other call fails with ClassCastException. refresh,
 * onInput, createFactory and toString branch on kind because several roles share those methods.
 * The roles cover clearing and renaming downloads, live-player progress, scrolling and window
 * insets, billing and permission results, font-provider queries, request-log JSON and overlay
 * events. Two static methods create and check the WorkManager tables and need no instance.
 */
package app.click;

import video.download.tube.player.browse.blion.R;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.Lq;
import com.google.android.gms.internal.ads.Pu;
import com.google.android.gms.internal.ads.V7;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.adconfig.AdConfig;
import app.ads.DownloadCallback;
import app.ads.DownloadListFragment;
import app.ads.OwnerHolder;
import app.args.ArgumentSet;
import app.browse.holder.BrowserEventListener;
import recyclerview.ViewHolder;
import ui.TouchListener;
import app.concurrent.ExecutorUtil;
import app.config.Config;
import app.context.ContextSource;
import app.core.ApplicationHolder;
import app.core.Checks;
import app.core.GuardPolicy;
import app.core.GuardedAdapter;
import app.core.ObjectSource;
import app.core.ThreadGuard;
import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.downloadengine.DownloadEventListener;
import app.downloadengine.DownloadTask;
import app.factory.ObjectFactory;
import app.util.FileUtils;
import app.fontload.TypefaceListener;
import app.fontprovider.ProviderQuery;
import app.handlers.GeneralAdapter;
import app.handlers.LegacyInputContent;
import app.inject.InstanceSource;
import app.inputcontent.InputContentApi25;
import app.main.handlers.DialogClickHandler;
import app.netlog.Digests;
import app.netlog.JsonWritable;
import app.netlog.RequestLog;
import app.overlay.OverlayBridge;
import app.permission.PermissionCallback;
import app.permission.PermissionIntents;
import app.player.VideoPlayerView;
import app.prompt.ConfirmListener;
import app.schema.SchemaCheck;
import app.source.Source;
import app.tableinfo.ColumnSpec;
import app.tableinfo.ForeignKeySpec;
import app.tableinfo.IndexSpec;
import app.tableinfo.TableSpec;
import app.textstyle.TextHelper;
import app.ui.InputDialog;
import app.ui.InputListener;
import app.ui.Refreshable;
import app.ui.ResultListener;
import app.ui2.ActionHandler;
import app.util2.AppUtils;
import app.viewmodel.FactoryOption;
import app.viewmodel.ViewModelFactory;
import app.webview.compat.DelegatingAdapter;

import eddy.base.common.ToastUtil;
import eddy.base.media.CLAudioPlayer;

import gp.BillingViewModel;

import j$.util.Objects;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import video.download.tube.player.browse.blion.primary.AcyLivePlayer;
import video.download.tube.player.browse.blion.primary.AcyMain;

import sqlite.SQLiteWrapper;

public final class MultiHandler implements Refreshable, ObjectSource, DownloadEventListener, PermissionCallback,
        ConfirmListener, InputListener, ResultListener, InstanceSource, OnApplyWindowInsetsListener,
        TypefaceListener, androidx.core.view.h_2, ObjectFactory, ActivityResultCallback, JsonWritable,
        androidx.core.view.e_2, ProviderQuery, BrowserEventListener, TouchListener {

    // Selects which of the implemented roles this instance serves.
    public final int kind;

    /**
     * Role-specific payload whose runtime type depends on kind; it is public and mutable, so it
     * can be set after construction.
     */
    public Object target;

    /**
     * Leaves target null, so any method that dereferences it throws NullPointerException until
     * target is assigned; only close and queryProvider check for null.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Sets role 17. acquireUnstableContentProviderClient returns null when no provider matches the
     * uri's authority, which is why queryProvider and close both accept a null target. The client
     * stays open until close() releases it.
     */
    public MultiHandler(Context context, Uri uri) {
        this.kind = 17;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Sets role 18 and picks the wrapper by platform level: InputContentApi25 on API 25 and up,
     * LegacyInputContent below that, with the same three arguments plus a fixed 17.
     */
    public MultiHandler(Uri content, ClipDescription description, Uri linkUri) {
        this.kind = 18;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentApi25(content, description, linkUri);
        } else {
            this.target = new LegacyInputContent(content, description, linkUri, 17);
        }
    }

    /**
     * Sets role 27; the EditText is held through a new ActionHandler, not stored directly.
     */
    public MultiHandler(EditText editText) {
        this.kind = 27;
        this.target = new ActionHandler(editText);
    }

    /**
     * info.getClass() throws NullPointerException here when info is null, so s, r, t, f and
     * toString never see a null ContentInfo.
     */
    public MultiHandler(ContentInfo info) {
        this.kind = 26;
        info.getClass();
        this.target = info;
    }

    /**
     * General constructor used by every role that has no dedicated overload, such as 0, 1, 2, 8
     * and 10.
     */
    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Creates the WorkManager schema tables and the Room identity row.
    public static void createTables(SQLiteWrapper db) {
        // Dependency is created before WorkSpec even though it references it; SQLite checks
        // foreign keys on row changes, not when a table is created, so this order works. Because
        // every statement uses IF NOT EXISTS, calling this again skips tables and indices that
        // already exist, and a table whose shape differs is left as it is; validateTables is what
        // detects that.
        db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // Only id is the key here. input_merger_class_name, required_network_type and
        // content_uri_triggers are the only columns without NOT NULL, and validateTables expects
        // exactly those three to be nullable.
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // long_value has no NOT NULL, so a key can be stored with a null value.
        db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // Created last so the identity row is written only after all WorkManager tables exist.
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42 and overwrites its hash on every run
        // instead of failing on the duplicate key.
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    // Compares each table's schema in the database with the expected one.
    public static SchemaCheck validateTables(SQLiteWrapper db) {
        // Each ColumnSpec holds the primary-key position first (0 for columns outside the key),
        // then the name, type, default and a not-null flag. For example, Dependency's composite
        // key (work_spec_id, prerequisite_id) gives positions 1 and 2, and both are not-null to
        // match the CREATE statement.
        HashMap dependencyColumns = new HashMap<>(2);
        dependencyColumns.put("work_spec_id", new ColumnSpec(1, 1, "work_spec_id", "TEXT", null, true));
        dependencyColumns.put("prerequisite_id", new ColumnSpec(2, 1, "prerequisite_id", "TEXT", null, true));
        // Both foreign keys point at WorkSpec.id with CASCADE on update and delete. Both must be
        // present for the set to equal what is read from the database.
        HashSet dependencyForeignKeys = new HashSet<>(2);
        dependencyForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}),
                Arrays.asList(new String[]{"id"})));
        dependencyForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"prerequisite_id"}),
                Arrays.asList(new String[]{"id"})));
        HashSet dependencyIndices = new HashSet<>(2);
        dependencyIndices.add(new IndexSpec("index_Dependency_work_spec_id", false, Arrays.asList(new String[]{"work_spec_id"})));
        dependencyIndices.add(new IndexSpec("index_Dependency_prerequisite_id", false, Arrays.asList(new String[]{"prerequisite_id"})));
        TableSpec dependencyExpected = new TableSpec("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        // TableSpec.read reads the table's real columns, keys and indices from the database.
        // equals decides the match, so every element of the expected spec, including its empty
        // sets, must agree.
        TableSpec dependencyFound = TableSpec.read(db, "Dependency");
        // Returns on the first table that differs, so later tables are not checked. The message
        // holds the model name plus both expected and found specs to show the difference.
        if (!dependencyExpected.equals(dependencyFound)) {
            return new SchemaCheck(false,
                    "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
        }
        // 25 expected columns, one for each column in the WorkSpec CREATE statement; only id is
        // marked as key position 1.
        HashMap workSpecColumns = new HashMap<>(25);
        workSpecColumns.put("id", new ColumnSpec(1, 1, "id", "TEXT", null, true));
        workSpecColumns.put("state", new ColumnSpec(0, 1, "state", "INTEGER", null, true));
        workSpecColumns.put("worker_class_name", new ColumnSpec(0, 1, "worker_class_name", "TEXT", null, true));
        workSpecColumns.put("input_merger_class_name", new ColumnSpec(0, 1, "input_merger_class_name", "TEXT", null, false));
        workSpecColumns.put("input", new ColumnSpec(0, 1, "input", "BLOB", null, true));
        workSpecColumns.put("output", new ColumnSpec(0, 1, "output", "BLOB", null, true));
        workSpecColumns.put("initial_delay", new ColumnSpec(0, 1, "initial_delay", "INTEGER", null, true));
        workSpecColumns.put("interval_duration", new ColumnSpec(0, 1, "interval_duration", "INTEGER", null, true));
        workSpecColumns.put("flex_duration", new ColumnSpec(0, 1, "flex_duration", "INTEGER", null, true));
        workSpecColumns.put("run_attempt_count", new ColumnSpec(0, 1, "run_attempt_count", "INTEGER", null, true));
        workSpecColumns.put("backoff_policy", new ColumnSpec(0, 1, "backoff_policy", "INTEGER", null, true));
        workSpecColumns.put("backoff_delay_duration", new ColumnSpec(0, 1, "backoff_delay_duration", "INTEGER", null, true));
        workSpecColumns.put("period_start_time", new ColumnSpec(0, 1, "period_start_time", "INTEGER", null, true));
        workSpecColumns.put("minimum_retention_duration", new ColumnSpec(0, 1, "minimum_retention_duration", "INTEGER", null, true));
        workSpecColumns.put("schedule_requested_at", new ColumnSpec(0, 1, "schedule_requested_at", "INTEGER", null, true));
        workSpecColumns.put("run_in_foreground", new ColumnSpec(0, 1, "run_in_foreground", "INTEGER", null, true));
        workSpecColumns.put("out_of_quota_policy", new ColumnSpec(0, 1, "out_of_quota_policy", "INTEGER", null, true));
        workSpecColumns.put("required_network_type", new ColumnSpec(0, 1, "required_network_type", "INTEGER", null, false));
        workSpecColumns.put("requires_charging", new ColumnSpec(0, 1, "requires_charging", "INTEGER", null, true));
        workSpecColumns.put("requires_device_idle", new ColumnSpec(0, 1, "requires_device_idle", "INTEGER", null, true));
        workSpecColumns.put("requires_battery_not_low", new ColumnSpec(0, 1, "requires_battery_not_low", "INTEGER", null, true));
        workSpecColumns.put("requires_storage_not_low", new ColumnSpec(0, 1, "requires_storage_not_low", "INTEGER", null, true));
        workSpecColumns.put("trigger_content_update_delay",
                new ColumnSpec(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
        workSpecColumns.put("trigger_max_content_delay", new ColumnSpec(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
        workSpecColumns.put("content_uri_triggers", new ColumnSpec(0, 1, "content_uri_triggers", "BLOB", null, false));
        // An empty set means WorkSpec must have no foreign keys at all; an extra key in the
        // database would fail the match.
        HashSet workSpecForeignKeys = new HashSet<>(0);
        HashSet workSpecIndices = new HashSet<>(2);
        workSpecIndices.add(new IndexSpec("index_WorkSpec_schedule_requested_at", false,
                Arrays.asList(new String[]{"schedule_requested_at"})));
        workSpecIndices.add(new IndexSpec("index_WorkSpec_period_start_time", false, Arrays.asList(new String[]{"period_start_time"})));
        TableSpec workSpecExpected = new TableSpec("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
        TableSpec workSpecFound = TableSpec.read(db, "WorkSpec");
        if (!workSpecExpected.equals(workSpecFound)) {
            return new SchemaCheck(false,
                    "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
        }
        HashMap workTagColumns = new HashMap<>(2);
        workTagColumns.put("tag", new ColumnSpec(1, 1, "tag", "TEXT", null, true));
        workTagColumns.put("work_spec_id", new ColumnSpec(2, 1, "work_spec_id", "TEXT", null, true));
        HashSet workTagForeignKeys = new HashSet<>(1);
        workTagForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}),
                Arrays.asList(new String[]{"id"})));
        HashSet workTagIndices = new HashSet<>(1);
        workTagIndices.add(new IndexSpec("index_WorkTag_work_spec_id", false, Arrays.asList(new String[]{"work_spec_id"})));
        TableSpec workTagExpected = new TableSpec("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
        TableSpec workTagFound = TableSpec.read(db, "WorkTag");
        if (!workTagExpected.equals(workTagFound)) {
            return new SchemaCheck(false,
                    "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
        }
        // SystemIdInfo has a single-column key and no indices, so its index set is empty.
        HashMap systemIdColumns = new HashMap<>(2);
        systemIdColumns.put("work_spec_id", new ColumnSpec(1, 1, "work_spec_id", "TEXT", null, true));
        systemIdColumns.put("system_id", new ColumnSpec(0, 1, "system_id", "INTEGER", null, true));
        HashSet systemIdForeignKeys = new HashSet<>(1);
        systemIdForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}),
                Arrays.asList(new String[]{"id"})));
        HashSet systemIdIndices = new HashSet<>(0);
        TableSpec systemIdExpected = new TableSpec("SystemIdInfo", systemIdColumns, systemIdForeignKeys, systemIdIndices);
        TableSpec systemIdFound = TableSpec.read(db, "SystemIdInfo");
        if (!systemIdExpected.equals(systemIdFound)) {
            return new SchemaCheck(false,
                    "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdExpected + "\n Found:\n" + systemIdFound);
        }
        HashMap workNameColumns = new HashMap<>(2);
        workNameColumns.put("name", new ColumnSpec(1, 1, "name", "TEXT", null, true));
        workNameColumns.put("work_spec_id", new ColumnSpec(2, 1, "work_spec_id", "TEXT", null, true));
        HashSet workNameForeignKeys = new HashSet<>(1);
        workNameForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}),
                Arrays.asList(new String[]{"id"})));
        HashSet workNameIndices = new HashSet<>(1);
        workNameIndices.add(new IndexSpec("index_WorkName_work_spec_id", false, Arrays.asList(new String[]{"work_spec_id"})));
        TableSpec workNameExpected = new TableSpec("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
        TableSpec workNameFound = TableSpec.read(db, "WorkName");
        if (!workNameExpected.equals(workNameFound)) {
            return new SchemaCheck(false,
                    "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
        }
        // WorkProgress, like SystemIdInfo, is keyed only by work_spec_id, so each work spec can
        // have at most one progress row.
        HashMap workProgressColumns = new HashMap<>(2);
        workProgressColumns.put("work_spec_id", new ColumnSpec(1, 1, "work_spec_id", "TEXT", null, true));
        workProgressColumns.put("progress", new ColumnSpec(0, 1, "progress", "BLOB", null, true));
        HashSet workProgressForeignKeys = new HashSet<>(1);
        workProgressForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}),
                Arrays.asList(new String[]{"id"})));
        HashSet workProgressIndices = new HashSet<>(0);
        TableSpec workProgressExpected = new TableSpec("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
        TableSpec workProgressFound = TableSpec.read(db, "WorkProgress");
        if (!workProgressExpected.equals(workProgressFound)) {
            return new SchemaCheck(false,
                    "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
        }
        // The key column is position 1 and not-null; long_value is not-null false, matching the
        // nullable column in createTables.
        HashMap preferenceColumns = new HashMap<>(2);
        preferenceColumns.put("key", new ColumnSpec(1, 1, "key", "TEXT", null, true));
        preferenceColumns.put("long_value", new ColumnSpec(0, 1, "long_value", "INTEGER", null, false));
        HashSet preferenceForeignKeys = new HashSet<>(0);
        HashSet preferenceIndices = new HashSet<>(0);
        TableSpec preferenceExpected = new TableSpec("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
        TableSpec preferenceFound = TableSpec.read(db, "Preference");
        if (!preferenceExpected.equals(preferenceFound)) {
            return new SchemaCheck(false,
                    "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
        }
        // Reached only when all seven tables match; a passing result carries a null message.
        return new SchemaCheck(true, null);
    }

    @Override
    public void refresh() {
        // Role 0 only starts the held DownloadTask. Every other kind treats target as a
        // GeneralAdapter and clears completed downloads from disk, the database and the on-screen
        // list, in that order.
        switch (kind) {
            case 0: {
                ((DownloadTask) target).start();
                break;
            }
            default: {
                GeneralAdapter adapter = (GeneralAdapter) target;
                // primary holds the DownloadConfig entries whose files are removed, and secondary
                // holds the callback whose list is pruned.
                ArrayList<DownloadConfig> items = (ArrayList<DownloadConfig>) adapter.primary;
                DownloadCallback callback = (DownloadCallback) adapter.secondary;
                for (int i = 0; i < items.size(); i++) {
                    DownloadConfig item = items.get(i);
                    // Video and live rows are saved as .mp4, the others under their own suffix.
                    File mediaFile = new File(DownloadExecutor.downloadDir, item.name + (item.type == 101 || item.type == 103 ? ".mp4" : item.suffix));
                    // If the delete fails, deleteOnExit queues the file for removal when the VM
                    // exits, so one locked file does not stop the loop.
                    if (mediaFile.exists() && !mediaFile.delete()) {
                        mediaFile.deleteOnExit();
                    }
                    // The temporary data file is named by the entry's ident, not its display name,
                    // so renames do not affect this lookup.
                    File dataFile = new File(DownloadExecutor.tempDir, item.ident);
                    if (dataFile.exists() && !dataFile.delete()) {
                        dataFile.deleteOnExit();
                    }
                }
                // Database rows for completed downloads are removed only after their files have
                // been handled.
                DownloadDbHelper.getInstance().deleteCompleted();
                // items may be null, in which case there are no rows to prune.
                if (callback.list.items != null) {
                    // Rows are removed by index while iterating; j-- re-checks the index so the
                    // row that slides into slot j is not skipped. With [A done, B done, C], A is
                    // removed at j=0, j drops to -1 and returns to 0, then B is checked and
                    // removed, and C stays.
                    for (int j = 0; j < callback.list.items.size(); j++) {
                        DownloadItem row = (DownloadItem) callback.list.items.get(j);
                        if (row.task != null && row.task.complete) {
                            callback.list.items.remove(row);
                            j--;
                        }
                    }
                }
                // The completed section is empty now, so its header count is zeroed before the
                // adapter redraws the list.
                callback.list.completedHeader.count = 0;
                callback.list.adapter.notifyChanged();
                break;
            }
        }
    }

    @Override
    public void onConfirmExit(boolean confirmed) {
        // target is the DialogClickHandler, and the activity is taken from it.
        AcyMain activity = ((DialogClickHandler) target).activity;
        if (confirmed) {
            BillingViewModel viewModel = AcyMain.billingViewModel;
            // The download executor receives the host context before startup continues.
            DownloadExecutor.setContext(activity.host);
            activity.continueStartup();
        } else {
            // On refusal the user sees the permission-denied message and the activity closes;
            // startup is not resumed.
            BillingViewModel viewModel = AcyMain.billingViewModel;
            Context context = activity.host;
            ToastUtil.showToast(context, context.getString(R.string.permission_denied_exit), true);
            activity.finish();
        }
    }

    @Override
    public void onInput(InputDialog dialog, String input) {
        // Kinds 8 and 10 read from an ActionHandler, where target is the holder and payload is the
        // item. Every other kind reads from a GeneralAdapter, where primary is the item and
        // secondary is the holder, so the slots are the other way round.
        switch (kind) {
            case 8: {
                ActionHandler handler = (ActionHandler) target;
                OwnerHolder holder = (OwnerHolder) handler.target;
                DownloadItem item = (DownloadItem) handler.payload;
                // An empty name shows a toast and leaves the dialog open, because the branch ends
                // without dismiss.
                if (TextUtils.isEmpty(input)) {
                    Toast.makeText(holder.owner.context, R.string.name_empty, Toast.LENGTH_LONG).show();
                    break;
                }
                // The pattern accepts a name that starts and ends with a character other than
                // whitespace or \ / : * ? " < > |, may contain spaces in between, and does not end
                // with a dot. It needs at least two characters. "My clip" is kept as typed, while
                // "a", "name." or "bad:name" go through FileUtils.sanitize.
                String cleaned = input.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$") ? input : FileUtils.sanitize(input);
                DownloadConfig task = item.task;
                String suffix;
                // Type 101 is always stored as .mp4; every other type uses the suffix saved on the
                // task.
                if (task.type == 101) {
                    suffix = ".mp4";
                } else {
                    suffix = task.suffix;
                }
                // The new path is built by Lq.n from the cleaned name and suffix. The old path
                // joins the stored name and the same suffix, so both refer to the same extension.
                File newFile = new File(DownloadExecutor.downloadDir, Lq.n(cleaned, suffix));
                File oldFile = new File(DownloadExecutor.downloadDir, item.task.name + suffix);
                // If the old file is missing, nothing is renamed and the dialog stays open.
                if (oldFile.exists()) {
                    boolean success;
                    // Outside scoped storage, or with direct access, a plain File rename is used.
                    // Otherwise the file is renamed in the media store by display name.
                    if (!AppUtils.isAndroidQOrLater()) {
                        success = oldFile.renameTo(newFile);
                    } else if (DownloadExecutor.usesExternalStorage()) {
                        success = oldFile.renameTo(newFile);
                    } else {
                        success = AppUtils.renameMediaFile(holder.owner.context, oldFile.getName(), newFile.getName());
                    }
                    // Only a successful rename updates the model, the database and the dialog.
                    // This keeps the stored name in step with the file on disk.
                    if (success) {
                        item.task.name = cleaned;
                        DownloadDbHelper.getInstance().updateName(item.task.id, cleaned);
                        dialog.dismiss();
                        // The visible row's text is set directly, and only when that row is an
                        // ExtItemHolder; rows of other holder types keep their text until they are
                        // rebound.
                        ViewHolder itemHolder = DownloadListFragment.findViewForItem(holder.owner, item);
                        if (itemHolder instanceof ExtItemHolder) {
                            ((TextView) itemHolder.itemView.findViewById(R.id.tv_name)).setText(cleaned);
                        }
                    } else {
                        // On failure the name, the database and the dialog are left unchanged, so
                        // the user can try another name.
                        Toast.makeText(holder.owner.context, R.string.rename_failed, Toast.LENGTH_LONG).show();
                    }
                }
                // In this branch the adapter is notified whether or not the file existed or the
                // rename succeeded.
                holder.owner.adapter.notifyChanged();
                break;
            }
            case 10: {
                ActionHandler handler = (ActionHandler) target;
                OwnerHolder holder = (OwnerHolder) handler.target;
                DownloadItem item = (DownloadItem) handler.payload;
                if (TextUtils.isEmpty(input)) {
                    Toast.makeText(holder.owner.context, R.string.name_empty, Toast.LENGTH_LONG).show();
                    break;
                }
                String cleaned = input.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$") ? input : FileUtils.sanitize(input);
                // Kind 10 always treats the file as .mp4, whatever the task type is.
                File newFile = new File(DownloadExecutor.downloadDir, Lq.n(cleaned, ".mp4"));
                File oldFile = new File(DownloadExecutor.downloadDir, item.task.name + ".mp4");
                if (oldFile.exists()) {
                    boolean success;
                    if (!AppUtils.isAndroidQOrLater()) {
                        success = oldFile.renameTo(newFile);
                    } else if (DownloadExecutor.usesExternalStorage()) {
                        success = oldFile.renameTo(newFile);
                    } else {
                        success = AppUtils.renameMediaFile(holder.owner.context, oldFile.getName(), newFile.getName());
                    }
                    if (success) {
                        item.task.name = cleaned;
                        DownloadDbHelper.getInstance().updateName(item.task.id, cleaned);
                        dialog.dismiss();
                        ViewHolder itemHolder = DownloadListFragment.findViewForItem(holder.owner, item);
                        // Only ThumbItemHolder rows get their text updated in place.
                        if (itemHolder instanceof ThumbItemHolder) {
                            ((TextView) itemHolder.itemView.findViewById(R.id.tv_name)).setText(cleaned);
                        }
                    } else {
                        Toast.makeText(holder.owner.context, R.string.rename_failed, Toast.LENGTH_LONG).show();
                    }
                    // Unlike kind 8, the adapter is notified only when the old file existed.
                    holder.owner.adapter.notifyChanged();
                }
                break;
            }
            default: {
                GeneralAdapter adapter = (GeneralAdapter) target;
                OwnerHolder holder = (OwnerHolder) adapter.secondary;
                DownloadItem item = (DownloadItem) adapter.primary;
                if (TextUtils.isEmpty(input)) {
                    Toast.makeText(holder.owner.context, R.string.name_empty, Toast.LENGTH_LONG).show();
                    break;
                }
                String cleaned = input.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$") ? input : FileUtils.sanitize(input);
                String suffix;
                // A stored suffix wins; otherwise it comes from the format code. For example, an
                // empty suffix with format 1102 and name "song" looks for song.m4a. An unknown
                // format gives "", so a file without an extension is looked for.
                if (!item.task.suffix.isEmpty()) {
                    suffix = item.task.suffix;
                } else {
                    int type = item.task.format;
                    if (type == 1101) {
                        suffix = ".mp3";
                    } else if (type == 1102) {
                        suffix = ".m4a";
                    } else if (type == 1103) {
                        suffix = ".ogg";
                    } else if (type == 1104) {
                        suffix = ".wav";
                    } else if (type == 1105) {
                        suffix = ".flac";
                    } else if (type == 1106) {
                        suffix = ".acc";
                    } else if (type == 1107) {
                        suffix = ".aac";
                    } else if (type == 1108) {
                        suffix = ".mp4";
                    } else {
                        suffix = "";
                    }
                }
                File newFile = new File(DownloadExecutor.downloadDir, Lq.n(cleaned, suffix));
                File oldFile = new File(DownloadExecutor.downloadDir, item.task.name + suffix);
                if (oldFile.exists()) {
                    boolean success;
                    if (!AppUtils.isAndroidQOrLater()) {
                        success = oldFile.renameTo(newFile);
                    } else if (DownloadExecutor.usesExternalStorage()) {
                        success = oldFile.renameTo(newFile);
                    } else {
                        success = AppUtils.renameMediaFile(holder.owner.context, oldFile.getName(), newFile.getName());
                    }
                    if (success) {
                        // The old title is kept before the overwrite so it can be compared with
                        // the playing media title.
                        String oldTitle = item.task.name;
                        item.task.name = cleaned;
                        DownloadDbHelper.getInstance().updateName(item.task.id, cleaned);
                        dialog.dismiss();
                        ViewHolder itemHolder = DownloadListFragment.findViewForItem(holder.owner, item);
                        if (itemHolder instanceof DateItemHolder) {
                            ((TextView) itemHolder.itemView.findViewById(R.id.tv_name)).setText(cleaned);
                        }
                        // If the audio player is showing the old title, it switches to the new
                        // name. The static instance may be null when no player exists, so it is
                        // checked first.
                        String mediaTitle = CLAudioPlayer.currentTitle();
                        if (!TextUtils.isEmpty(mediaTitle) && TextUtils.equals(mediaTitle, oldTitle)) {
                            CLAudioPlayer player = CLAudioPlayer.instance;
                            if (player != null) {
                                player.setMediaTitle(cleaned);
                            }
                        }
                    } else {
                        Toast.makeText(holder.owner.context, R.string.rename_failed, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onPrepared(DownloadConfig config) {

    }

    @Override
    public void onProgress(DownloadConfig config, long downloaded, float progress) {
        // target is the live player activity whose player view shows the download length and
        // elapsed time.
        VideoPlayerView view = ((AcyLivePlayer) target).playerView;
        String downloadedText = FileUtils.formatSize(downloaded);
        // progress is multiplied by 1000 and truncated to int before formatTime, so 12.5F becomes
        // 12500.
        int ms = (int) (progress * 1000.0F);
        String elapsed = FileUtils.formatTime(ms);
        // Called on the download thread; the labels are set on the UI thread.
        view.post(() -> {
            // Both strings are formatted before the post, so the lambda only sets already-computed
            // final values.
            view.controlOverlay.setLength(downloadedText);
            view.controlOverlay.setTime(elapsed);
        });
    }

    @Override
    public void onFinished(DownloadConfig config) {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public Object createFactory() {
        // Kind 1 wraps the Application held by a nested MultiHandler's target. Kind 2 wraps the
        // adapter with the shared ThreadGuard after Checks.check has run on it. Any other kind
        // returns target unchanged.
        switch (kind) {
            case 1: {
                Application application = (Application) ((MultiHandler) target).target;
                return new ApplicationHolder(application);
            }
            case 2: {
                GuardPolicy guard = ThreadGuard.instance;
                Checks.check(guard);
                return new GuardedAdapter((DelegatingAdapter) target, guard);
            }
            default: {
                return target;
            }
        }
    }

    @Override
    public void onFileComplete(DownloadConfig config, String filename) {

    }

    @Override
    public void close() {
        // target is a client from the Uri constructor and may be null when no provider matched, in
        // which case nothing is closed.
        try {
            ContentProviderClient client = (ContentProviderClient) target;
            if (client != null) {
                // On platforms where ContentProviderClient implements AutoCloseable, close() is
                // used; the release() branch is the fallback.
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable) client).close();
                } else if (client instanceof ExecutorService) {
                    ExecutorUtil.shutdown((ExecutorService) client);
                } else {
                    client.release();
                }
            }
        } catch (Throwable t) {
            // rethrow never returns. The surrounding throw only gives the method an exit with no
            // return value, and the original throwable reaches the caller unwrapped.
            throw rethrow(t);
        }
    }

    @Override
    public void w() {
        ((NestedScrollView) target).d.abortAnimation();
    }

    @Override
    public boolean o(float velocityY) {
        // Zero velocity returns false without touching the view. Otherwise w() runs first, then j
        // gets the velocity truncated to int, so 1234.7F becomes 1234.
        if (velocityY != 0.0F) {
            w();
            ((NestedScrollView) target).j((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) target;
        WeakHashMap viewMap = androidx.core.view.X_2.a;
        // Insets are kept only when the layout fits system windows; otherwise null is stored.
        WindowInsetsCompat fitted = toolbarLayout.getFitsSystemWindows() ? insets : null;
        // The field is compared first so requestLayout runs only when the stored insets change,
        // not on every dispatch.
        if (!Objects.equals(toolbarLayout.A, fitted)) {
            toolbarLayout.A = fitted;
            toolbarLayout.requestLayout();
        }
        return insets.a.c();
    }

    @Override
    public ContentInfo s() {
        // For role 26, s, r, t and f read straight from the ContentInfo checked in the
        // constructor.
        return (ContentInfo) target;
    }

    @Override
    public int r() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public int t() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public String toString() {
        String result;
        // Only kind 26 has a custom form, wrapping the ContentInfo's own text; every other kind
        // uses Object.toString.
        switch (kind) {
            case 26: {
                result = "ContentInfoCompat{" + target + "}";
                return result;
            }
            default: {
                result = super.toString();
                return result;
            }
        }
    }

    @Override
    public ClipData f() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        TextHelper helper = (TextHelper) target;
        // The text is recalculated, with false, only when applyTypeface reports that it took the
        // new typeface.
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    @Override
    public float u() {
        // The view's vertical scroll factor is returned negated.
        return -((NestedScrollView) target).getVerticalScrollFactorCompat();
    }

    @Override
    public void onActivityResult(Object activityResult) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) target;
        ActivityResult result = (ActivityResult) activityResult;
        // getClass() throws NullPointerException at once if target is null, before the result is
        // read.
        activity.getClass();
        Intent intent = result.b;
        int code = com.google.android.gms.internal.play_billing.t_2.e(intent, "ProxyBillingActivityV2").a;
        // The response code and the intent's extras (null when there is no intent) are sent
        // through activity.d only when that field is set.
        if (activity.d != null) {
            activity.d.send(code, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.a;
        // A log line is written unless resultCode is -1 (Activity.RESULT_OK) and the response code
        // is 0. A cancel with resultCode 0 is therefore always logged.
        if (resultCode != -1 || code != 0) {
            com.google.android.gms.internal.play_billing.t_2.h("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + code);
        }
        // The proxy activity finishes in every case, after the result has been forwarded.
        activity.finish();
    }

    @Override
    public void onStateChanged(DownloadConfig config, int state) {
        // Only state 1002 closes the live player; every other state is ignored.
        if (state == 1002) {
            ((AcyLivePlayer) target).finish();
        }
    }

    @Override
    public Object createViewModelFactory() {
        // The seven ArgumentSet slots map to the constructor by position, so the order of first to
        // seventh must match its parameters.
        ArgumentSet args = (ArgumentSet) target;
        return new ViewModelFactory(
                (Source) args.first,
                (Source) args.second,
                (Source) args.third,
                (Source) args.fourth,
                (FactoryOption) args.fifth,
                (FactoryOption) args.sixth,
                (Config) args.seventh
        );
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] args) {
        // A null client, meaning no provider was found, gives a null cursor without a query.
        ContentProviderClient client = (ContentProviderClient) target;
        if (client == null) {
            return null;
        }
        try {
            // The selection "query = ?" is bound to args, and no sort order or cancellation signal
            // is passed.
            return client.query(uri, projection, "query = ?", args, null, null);
        } catch (RemoteException e) {
            // A RemoteException is logged and turned into null, so callers cannot tell a remote
            // failure from a missing provider; other exceptions still propagate.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void onResultConfirm(ArrayList list, boolean confirmed) {
        // target is the DialogClickHandler, and the activity is taken from it.
        AcyMain activity = ((DialogClickHandler) target).activity;
        if (confirmed) {
            BillingViewModel viewModel = AcyMain.billingViewModel;
            Context context = activity.host;
            ToastUtil.showToast(context, context.getString(R.string.grant_in_settings), true);
            ComponentActivity host = activity.host;
            // Opens settings for the listed permissions with request code 1025, so the host's
            // activity result handler must check that code to resume.
            host.startActivityForResult(PermissionIntents.settingsIntent(host, list), 1025);
        } else {
            BillingViewModel viewModel = AcyMain.billingViewModel;
            Context context = activity.host;
            ToastUtil.showToast(context, context.getString(R.string.grant_in_settings), true);
            // Both branches show the same grant-in-settings toast; declining also closes the
            // activity.
            activity.finish();
        }
    }

    @Override
    public Object get() {
        // The Context comes from the held ContextSource each time get is called, so the package
        // name is not cached here.
        String packageName = ((Context) ((ContextSource) target).get()).getPackageName();
        if (packageName == null) {
            // A null package name throws instead of being returned.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public void writeParams(JsonWriter writer) throws IOException {
        Object lock = RequestLog.lock;
        byte[] raw = (byte[]) this.target;
        writer.name("params").beginObject();
        int length = raw.length;
        // Flag 0 is Base64.DEFAULT, which wraps lines, so the encoded text contains newlines.
        String encoded = Base64.encodeToString(raw, 0);
        // The limit applies to the raw byte count, not the encoded length. 9999 bytes are written
        // in full as body, while 10000 bytes give only the MD5 of the encoded text, and no digest
        // field at all if that digest is null.
        if (length < 10000) {
            writer.name("body").value(encoded);
        } else {
            String digest = Digests.digest(encoded, "MD5");
            if (digest != null) {
                writer.name("bodydigest").value(digest);
            }
        }
        // bodylength is always written and always holds the raw byte count, even when only the
        // digest was written.
        writer.name("bodylength").value((long) length);
        writer.endObject();
    }

    public void onOverlayEvent(Pu event) {
        OverlayBridge bridge = (OverlayBridge) target;
        // getClass() makes a null target throw before the event is read.
        bridge.getClass();
        String token = event.b;
        int code = event.a;
        // A non-empty token is stored as the request id only while the configured flag is false;
        // when the flag is true the previous id is kept.
        if (!TextUtils.isEmpty(token)) {
            V7 flag = Z7.Ib;
            if (!(Boolean) AdConfig.instance.flags.get(flag)) {
                bridge.requestId = token;
            }
        }
        switch (code) {
            // Codes 8152, 8153 and 8155 each send one named event with an empty map.
            case 8152:
                bridge.dispatch("onLMDOverlayOpened", new HashMap<>());
                return;
            case 8153:
                bridge.dispatch("onLMDOverlayClicked", new HashMap<>());
                return;
            case 8155:
                bridge.dispatch("onLMDOverlayClose", new HashMap<>());
                return;
            case 8157:
                // Code 8157 clears the request id and extras and marks the bridge inactive, with
                // no event sent.
                bridge.requestId = null;
                bridge.extras = null;
                bridge.active = false;
                return;
            case 8160:
            case 8161:
            case 8162: {
                // Codes 8160 to 8162 share one failure event, and the numeric code is passed as a
                // string under "error".
                HashMap map = new HashMap<>();
                map.put("error", String.valueOf(code));
                bridge.dispatch("onLMDOverlayFailedToOpen", map);
                return;
            }
            // Any other code is ignored, though a token it carried may already have been stored
            // above.
            default:
                return;
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the unchecked cast is erased, so
        // checked exceptions pass through without being declared or wrapped.
        throw (T) thrown;
    }
}
