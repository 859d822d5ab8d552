package tabs;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.browse.holder.BrowserCallbackImpl;
import app.browse.holder.CommandBus;
import app.browse.holder.DownloadItem;
import app.browse.holder.FragmentHolder;
import app.browse.holder.WindowListener;
import app.click.TaskItem;
import app.download.KeyValueFlag;
import app.download2.DownloadDbHelper;
import app.sniff.DownloadFragment;
import app.util.FileUtils;
import app.ui.Refreshable;
import app.ui2.ActionHandler;

import com.bumptech.glide.c_2;
import com.kongzue.dialogx.dialogs.BottomMenu;

import pages.SearchFragment;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.scene.FgtBrowser;

/**
 * One holder for several roles, picked by kind:
 * 0 the live candidates of the sniff sheet (owner the DownloadFragment);
 * 5 the JS bridge of a window (owner the BrowserView);
 * 6 the "download on mobile data anyway" answer for a page download (owner the DownloadItem);
 * 9 the listener of the browser manager (owner the FgtBrowser; value the search page);
 * 12 the "resume on mobile data anyway" answer of the download list (owner the ActionHandler);
 * 13 a message port in value.
 */
public final class TabHolder implements FragmentHolder, WindowListener, Refreshable {
    public final int kind;
    public Object owner;
    public Object value;

    public TabHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public TabHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public Object get() {
        return value;
    }

    // Kind 9: opens the search page over the browser with url (or nothing) in its input.
    public void openUrl(String url) {
        FgtBrowser browser = (FgtBrowser) owner;
        FragmentManager manager = browser.getActivity().getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(manager);
        SearchFragment page = (SearchFragment) value;
        if (page == null) {
            page = new SearchFragment();
            value = page;
            transaction.c(R.id.search_container, page, (String) null, 1);
        } else {
            transaction.i(page);
        }
        page.open(url);
        transaction.e(true);
    }

    // Kind 0: a live stream is recorded at once by subscribers and within the free-use limits;
    // past them each recording spends a free try (ActionHandler.onClick), then needs VIP.
    public void removeTask(TaskItem task) {
        DownloadFragment fragment = (DownloadFragment) owner;
        if (c_2.j() || !c_2.h() || c_2.d() < c_2.i() || !c_2.e()) {
            startTask(task);
            return;
        }
        int tries = c_2.b.getInt("try_number", 3);
        String label = tries > 0 ? fragment.context.getString(R.string.download_main_failed_retry_head) + "(" + tries + ")"
                : fragment.context.getString(R.string.go_premium) + "(VIP)";
        BottomMenu.show(new String[]{label}).setOnMenuItemClickListener(new ActionHandler(this, 1, task));
    }

    // Kind 0: the live stream (its chosen variant, if any) is queued for recording and leaves the sheet.
    public void startTask(TaskItem task) {
        DownloadFragment fragment = (DownloadFragment) owner;
        app.download.DownloadItem item = task.item;
        String url = item.path;
        if (item.items != null) {
            for (Object variant : item.items) {
                if (((KeyValueFlag) variant).enabled) {
                    url = ((KeyValueFlag) variant).value;
                }
            }
        }
        // The downloads page is made before the row is written, so that it starts it on the command.
        if (fragment.listener != null) {
            fragment.listener.refreshSniffList();
        }
        int id = DownloadDbHelper.getInstance().insertDownload(item.flags, item.state, item.count, item.fileName,
                item.description, url, item.mimeType, item.timestamp, item.url, 1, item.requestHeaders);
        if (id != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            CommandBus.sendCommand(fragment.context, "cmd_bus_add_download", bundle);
        }
        fragment.refreshTask.removeDownloadItem(1, task);
    }

    @Override
    public void refresh() {
        if (kind == 12) {
            ((app.click.DownloadItem) ((app.ui2.ActionHandler) owner).payload).task.task.start();
            return;
        }
        DownloadItem request = (DownloadItem) owner;
        BrowserCallbackImpl browserCallback = (BrowserCallbackImpl) request.callback;
        AcyMain.showDownloadListFragment((AcyMain) browserCallback.manager.context);
        int category = FileUtils.categoryOf("unknow");
        int id = DownloadDbHelper.getInstance().insertDownload(106, 2001, category, request.url, request.title, request.fileName,
                request.mimeType, request.length, FileUtils.buildKey(106, category, request.url, request.fileName, request.length), 1, null);
        if (id != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            CommandBus.sendCommand(browserCallback.manager.context, "cmd_bus_add_download", bundle);
        }
    }
}
