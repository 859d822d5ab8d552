/*
 * Shows the download list in this order: a pending header, the unfinished downloads, a completed
 * header and then the finished downloads, all read from the download table newest first.
 * onViewCreated must run before onActivityCreated, because the latter uses the recyclerView and
 * addButton found there. For each unfinished row it builds the task object that matches the row's
 * type and category and stores it on the config. That task is wired to downloadHandler or, for
 * type 103, to downloadListener. The items list and both header items are shared with
 * DownloadCallback, DownloadHandler and the posted list tasks, which find rows by config identity
 * and keep the header counts in step.
 */
package app.ads;

import video.download.tube.player.browse.blion.R;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import app.browse.holder.ClickHandler;
import app.browse.holder.CommandBus;
import app.browse.holder.ItemAdapter;
import app.click.AbstractItemHolder;
import app.click.DownloadItem;
import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.downloadengine.DownloadOpenHelper;
import app.downloadengine.EncryptedDownloadTask;
import app.downloadengine.FileDownloadTask;
import app.downloadengine.HlsDownloadTask;
import app.media.MediaScanner;
import app.script.ScriptBuilder;
import eddy.base.common.BaseFragment;
import eddy.base.common.ListDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class DownloadFragment extends BaseFragment {
    public ItemAdapter adapter;
    public FrameLayout container;
    /**
     * Section markers inside items. Their count fields track how many rows belong to each section.
     * The posted list tasks use completedHeader's position as their insert point.
     */
    public DownloadItem pendingHeader, completedHeader;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ImageView addButton;
    /**
     * Raw list of DownloadItem rows behind the adapter. It stays null until onActivityCreated
     * assigns it, and the callbacks check for that before scanning.
     */
    public ArrayList items;
    /**
     * Its tag is compared with a finishing config so that the dialog for that download can be
     * dismissed.
     */
    public ListDialog progressDialog;
    public Context context;
    public final CommandBus commandBus = new CommandBus(4, this);
    /**
     * Passed to every FileDownloadTask and EncryptedDownloadTask built in onActivityCreated.
     */
    public final DownloadHandler downloadHandler = new DownloadHandler(this);
    /**
     * Passed to each type 103 HLS task built in onActivityCreated. Constructing it requires this
     * fragment to be a DownloadListFragment.
     */
    public final DownloadCallback downloadListener = new DownloadCallback(this);
    public final DownloadCallback completedHeaderCallback = new DownloadCallback(this);
    public final DownloadHandler progressRowHandler = new DownloadHandler(this);
    public final OwnerHolder hlsRowOwner = new OwnerHolder(this);
    public final OwnerHolder videoRowOwner = new OwnerHolder(this);
    public final OwnerHolder audioRowOwner = new OwnerHolder(this);
    public final OwnerHolder fileRowOwner = new OwnerHolder(this);

    // Returns the visible holder bound to the given item, or null.
    public static AbstractItemHolder findViewForItem(DownloadFragment downloadFragment, DownloadItem downloadItem) {
        RecyclerView.ViewHolder holder;
        int first = downloadFragment.layoutManager.N0();
        int last = downloadFragment.layoutManager.O0();
        // The two layout-manager positions bound the scan. A -1 from either one ends the search
        // with null.
        if (first == -1 || last == -1) {
            return null;
        }
        // The scan is inclusive from first to last. Items are compared by reference, so a
        // different DownloadItem holding the same config will not match.
        while (first <= last) {
            holder = downloadFragment.recyclerView.H(first);
            if ((holder instanceof AbstractItemHolder) && ((AbstractItemHolder) holder).item == downloadItem) {
                return (AbstractItemHolder) holder;
            }
            first++;
        }
        return null;
    }

    @Override // eddy.base.common.BaseFragment
    public final int getLayoutId() {
        return R.layout.fgt_download;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        HlsDownloadTask hlsDownloadTask;
        FileDownloadTask fileDownloadTask;
        EncryptedDownloadTask encryptedDownloadTask;
        String extension;
        boolean isAudio;
        super.onActivityCreated(bundle);
        this.context = this.activity;
        // Registered here and unregistered in onDestroy, so the registration lasts as long as the
        // fragment.
        this.commandBus.register(this.activity, "cmd_bus_add_download", "cmd_bus_purchase_subscription");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        this.layoutManager = linearLayoutManager;
        this.recyclerView.setLayoutManager(linearLayoutManager);
        ItemAdapter itemAdapter = new ItemAdapter(3, this);
        this.adapter = itemAdapter;
        this.recyclerView.setAdapter(itemAdapter);
        ListDialog listDialog = new ListDialog(this.activity);
        this.progressDialog = listDialog;
        // The dialog's title and left views are hidden only when a title view exists.
        View headerView = listDialog.titleView;
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
            listDialog.leftView.setVisibility(View.GONE);
        }
        ListDialog dialog = this.progressDialog;
        int color = this.activity.getResources().getColor(R.color.dialog_menu_bg);
        dialog.backgroundColor = color;
        View contentView = dialog.contentView;
        // A color of -1 skips tinting, and a background that is not a GradientDrawable is left as
        // it is.
        if (contentView != null && color != -1) {
            Drawable background = contentView.getBackground();
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(dialog.backgroundColor);
            }
        }
        ImageView imageView = this.addButton;
        if (imageView != null) {
            imageView.setOnClickListener(new ClickHandler(4, this));
            if (c_2.j()) {
                this.addButton.setVisibility(8);
            }
        }
        // Load all stored downloads, newest first.
        DownloadDbHelper dbHelper = DownloadDbHelper.getInstance();
        ArrayList configs;
        // Holds the helper's monitor while its cache field refers to this read's database. The
        // finally block closes that database whatever the outcome.
        synchronized (dbHelper) {
            configs = new ArrayList();
            Cursor cursor = null;
            try {
                SQLiteDatabase readableDatabase = ((DownloadOpenHelper) dbHelper.data).getReadableDatabase();
                dbHelper.cache = readableDatabase;
                cursor = readableDatabase.rawQuery("SELECT * FROM download ORDER BY timestamp DESC", null);
                if (cursor != null) {
                    ArrayList rows = new ArrayList();
                    // On an empty result the cursor is already after the last row, so the loop
                    // never runs and configs becomes an empty list.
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
                        // complete is stored as an integer, and any non-zero value means finished.
                        config.complete = cursor.getInt(cursor.getColumnIndex("complete")) != 0;
                        String request = cursor.getString(cursor.getColumnIndex("request"));
                        // request is stored as a JSON object of string values. An empty column
                        // gives an empty map. A malformed one throws into the catch, so the list
                        // stays empty.
                        config.request = new HashMap<>();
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
                    configs = rows;
                }
            } catch (Exception e) {
                // a failed read leaves the list empty
                if (cursor != null) {
                    cursor.close();
                }
            } finally {
                ((SQLiteDatabase) dbHelper.cache).close();
            }
        }
        // Rows are built in two passes over the same newest-first configs, so each section keeps
        // that order.
        ArrayList list = new ArrayList();
        DownloadItem header = new DownloadItem();
        this.pendingHeader = header;
        // viewType 4 marks the pending header here and 5 marks the completed header below.
        header.viewType = 4;
        list.add(header);
        for (int i = 0; i < configs.size(); i++) {
            DownloadConfig config = (DownloadConfig) configs.get(i);
            if (!config.complete) {
                DownloadItem row = new DownloadItem();
                int type = config.type;
                // Types 101 and 102 share view type 1. Category 2001 gets a FileDownloadTask and
                // 2002 gets an EncryptedDownloadTask, both reporting to downloadHandler. Any other
                // category leaves config.task unset.
                if (type == 101 || type == 102) {
                    row.viewType = 1;
                    int category = config.category;
                    if (category == 2001) {
                        fileDownloadTask = new FileDownloadTask(this.downloadHandler, config);
                        config.task = fileDownloadTask;
                    } else if (category == 2002) {
                        encryptedDownloadTask = new EncryptedDownloadTask(this.downloadHandler, config);
                        config.task = encryptedDownloadTask;
                    }
                } else if (type == 103) {
                    row.viewType = 3;
                    hlsDownloadTask = new HlsDownloadTask(config, this.downloadListener);
                    config.task = hlsDownloadTask;
                    HlsDownloadTask.register(hlsDownloadTask);
                } else {
                    row.viewType = 2;
                    fileDownloadTask = new FileDownloadTask(this.downloadHandler, config);
                    config.task = fileDownloadTask;
                }
                row.task = config;
                list.add(row);
                // After this pass, pendingHeader.count equals the number of unfinished rows.
                this.pendingHeader.count++;
            }
        }
        DownloadItem doneHeader = new DownloadItem();
        this.completedHeader = doneHeader;
        doneHeader.viewType = 5;
        list.add(doneHeader);
        for (int i = 0; i < configs.size(); i++) {
            DownloadConfig config = (DownloadConfig) configs.get(i);
            if (config.complete) {
                DownloadItem doneRow = new DownloadItem();
                doneRow.task = config;
                // An empty suffix falls back to an extension chosen by format, from 1101 (.mp3) to
                // 1108 (.mp4). An unknown format gives no extension. A stored suffix is used as it
                // is.
                if (config.suffix.isEmpty()) {
                    extension = config.format == 1101 ? ".mp3" : config.format == 1102 ? ".m4a" : config.format == 1103 ? ".ogg" : config.format == 1104 ? ".wav" : config.format == 1105 ? ".flac" : config.format == 1106 ? ".acc" : config.format == 1107 ? ".aac" : config.format == 1108 ? ".mp4" : "";
                } else {
                    extension = config.suffix;
                }
                // The finished file is looked up in downloadDir under the name
                // ScriptBuilder.buildFileName builds from name and extension.
                File file = new File(DownloadExecutor.downloadDir, ScriptBuilder.buildFileName(new StringBuilder(), config.name, extension));
                if (file.exists()) {
                    // lastModified is set only when the file exists. A missing file leaves the
                    // field untouched.
                    config.lastModified = file.lastModified();
                    // A MediaScanner is started only for files with no entry named by ident in
                    // doneDir.
                    if (!new File(DownloadExecutor.doneDir, config.ident).exists()) {
                        new MediaScanner(this, file, config).start();
                    }
                }
                // Completed view types: 101 and 103 give 11, 102 gives 12, and anything else gives
                // 13. For example, a completed type 102 row gets 12.
                int viewType = config.type;
                if (viewType == 101) {
                    viewType = 11;
                } else if (viewType == 103) {
                    viewType = 11;
                } else {
                    if (viewType == 102) {
                        isAudio = true;
                    } else {
                        isAudio = false;
                    }
                    if (!isAudio) {
                        viewType = 13;
                    } else {
                        viewType = 12;
                    }
                }
                doneRow.viewType = viewType;
                list.add(doneRow);
                this.completedHeader.count++;
            }
        }
        // items is assigned only once it is fully built, and then the adapter is refreshed to show
        // it.
        this.items = list;
        this.adapter.refresh();
        this.items.size();
        // The add button's visibility is decided again here from the c_2 checks, so the earlier
        // hide can be undone.
        if (!c_2.j() && c_2.h()) {
            this.addButton.setVisibility(0);
        } else {
            this.addButton.setVisibility(8);
        }
        if (!c_2.j()) {
            c_2.h();
        }
    }

    @Override // eddy.base.common.BaseFragment, androidx.fragment.app.Fragment
    public final void onHiddenChanged(boolean hidden) {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Views are bound here, before onActivityCreated uses recyclerView and addButton.
        this.container = (FrameLayout) view.findViewById(R.id.download_container);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        this.addButton = (ImageView) view.findViewById(R.id.iv_premium);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated.
        this.commandBus.unregister();
    }
}
