package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import app.browse.holder.BrowserCallbackImpl;
import app.downloadengine.HlsDownloadTask;
import app.ui.Refreshable;
import app.webview.compat.DelegatingAdapter;

import eddy.base.common.ItemClickCallback;
import eddy.base.common.ListDialog;
import eddy.base.common.MenuItem2;

import java.util.HashMap;

import saving.FileExporter;

import video.download.tube.player.browse.blion.layer.BrowserManager;
import video.download.tube.player.browse.blion.primary.AcyLivePlayer;

/**
 * Kind 11: the address bar's popup menu (payload the menu data, context, window the PopupWindow).
 * Kind 10: the long-press options of a link or picture (payload the BrowserCallbackImpl, second
 * the link, third the picture or other address).
 * Kind 2: the mobile-data confirmation of a live download (second the HlsDownloadTask, third the
 * tapped view).
 */
public final class PopupHolder implements ItemClickCallback, Refreshable {
    public final int kind;
    public Object payload;
    public Object context;
    public Object window;
    public Object second;
    public Object third;

    public PopupHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public PopupHolder(Object first, Object second, Object third, int kind, boolean unused) {
        this.kind = kind;
        this.payload = first;
        this.second = second;
        this.third = third;
    }

    // Kind 2: the user confirmed the download on mobile data; the task starts and the live player
    // opens on it.
    @Override
    public void refresh() {
        HlsDownloadTask task = (HlsDownloadTask) second;
        Context context = ((View) third).getContext();
        task.start();
        Intent intent = new Intent(context, AcyLivePlayer.class);
        intent.putExtra("ident", task.config.ident);
        context.startActivity(intent);
    }

    // Option ids as BrowserCallbackImpl.showOptionsDialog adds them.
    @Override
    public void onItemClick(ListDialog dialog, MenuItem2 item) {
        dialog.dismiss();
        BrowserCallbackImpl callback = (BrowserCallbackImpl) payload;
        BrowserManager manager = callback.manager;
        String url = (String) second;
        String src = (String) third;
        String link = !TextUtils.isEmpty(url) ? url : src;
        switch (item.iconRes) {
            case 1:
                manager.loadUrl(link);
                break;
            case 2:
                manager.addWindow(link, false);
                break;
            case 3: {
                String picture = !TextUtils.isEmpty(src) ? src : url;
                DelegatingAdapter holder = new DelegatingAdapter(12, new ValueBox(picture, null, callback, null));
                new Thread(new FileExporter((Activity) manager.context, holder)).start();
                break;
            }
            case 4: {
                String page = manager.currentWindow != null ? manager.currentWindow.getUrl() : null;
                HashMap headers = new HashMap();
                if (page != null) {
                    headers.put("Referer", page);
                }
                callback.sendReport(URLUtil.guessFileName(url, null, null), page, url, headers, CookieManager.getInstance().getCookie(url));
                break;
            }
            case 5:
                com.bumptech.glide.c_2.p(manager.context, link);
                break;
            default:
                com.bumptech.glide.c_2.m(manager.context, link);
                break;
        }
    }
}
