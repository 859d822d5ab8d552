/*
 * Handles a click on one entry of the long-press popup menu. It dismisses the popup, reads the
 * link and the owning tab from the popup's MultiHolder payload, and acts on the MenuAction's
 * actionType. Type 1 updates favorites and broadcasts cmd_bus_favorite_update, and types 2 and 3
 * build a text message from the link. Any other type only dismisses the popup.
 */
package app.browse.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import model.BookmarkItem;
import app.webview.compat.DelegatingAdapter;
import core.BookmarkRequest;
import app.core.MultiHolder;
import app.handlers.PopupHolder;
import history.HistoryQueue;
import logging.Logger;

import video.download.tube.player.browse.blion.R;

/**
 * long press popup menu
 */
public final class ItemMenuClickListener implements View.OnClickListener {

    public final PopupHolder popup;
    public final MenuAction action;

    public ItemMenuClickListener(PopupHolder popup, MenuAction action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    final public void onClick(View v) {
        PopupWindow popupWindow = (PopupWindow) popup.window;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        MultiHolder menuData = (MultiHolder) popup.payload;
        String url = (String) menuData.source;
        DelegatingAdapter adapter = (DelegatingAdapter) menuData.payload;
        int actionType = action.actionType;
        if (actionType == 1) {
            // A refCount other than -1 sends a Logger request built from that count; -1 instead
            // adds a bookmark from the tab's title field and the link, skipped when either is
            // empty.
            if (menuData.refCount != -1) {
                ((BrowserView) adapter.target).historyQueue.getClass();
                Boolean v1 = (Boolean) MultiHolder.getInstance().execute(new Logger(menuData.refCount, 11));
            } else {
                BrowserView currentTab = (BrowserView) adapter.target;
                HistoryQueue historyQueue = currentTab.historyQueue;
                String title = currentTab.title;
                historyQueue.getClass();
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                    BookmarkItem entity = (BookmarkItem) MultiHolder.getInstance().execute(new BookmarkRequest(title, url));
                }
            }
            // The favorite update command is sent after either branch, even when no bookmark was
            // added.
            CommandBus.sendCommand(((BrowserView) adapter.target).context, "cmd_bus_favorite_update", null);
        } else if (actionType == 2) {
            BrowserView  currentTab = (BrowserView) adapter.target;
            // The link comes first, then the share text and the app's store address inside [[[ and
            // ]]]; for example link u gives u[[[text  store-address]]].
            String message = url + "[[[" +
                    currentTab.context.getString(R.string.share_app_text) +
                    "  " +
                    "http://play.google.com/store/apps/details?id=" +
                    currentTab.context.getPackageName() +
                    "]]]";
            com.bumptech.glide.c_2.p(currentTab.context, message);
        } else if (actionType == 3) {
            BrowserView  currentTab = (BrowserView) adapter.target;
            // Uses the live WebView title rather than the tab's title field, joined to the link
            // with " <> ".
            String message = currentTab.webView.getTitle() + " <> " + url;
            com.bumptech.glide.c_2.m(currentTab.context, message);
        }
    }
}
