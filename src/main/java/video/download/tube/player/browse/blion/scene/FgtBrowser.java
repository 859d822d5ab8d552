/*
 * Hosts a browser screen made of a drawer layout holding a main menu, a bookmark panel and a
 * browser manager, and forwards back presses and visibility changes to the manager's current
 * window. onViewCreated looks up the views and attaches the manager and bookmark listeners.
 * onActivityCreated, which the fragment lifecycle calls after it, attaches the menu listener, so
 * it relies on mainMenu already being set. Hiding, showing, pausing and resuming either pause
 * media or resume the WebView of the current window, when one exists.
 */
package video.download.tube.player.browse.blion.scene;

import app.browse.holder.BrowserView;
import app.click.MultiHandler;
import app.main.handlers.SubscribeObserver;
import app.webview.compat.DelegatingAdapter;

import tabs.TabHolder;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import eddy.base.common.BaseFragment;

import video.download.tube.player.browse.blion.layer.Bookmark;
import video.download.tube.player.browse.blion.layer.BrowserManager;
import video.download.tube.player.browse.blion.layer.MainMenu;

public class FgtBrowser extends BaseFragment {
    public Bookmark bookmark;
    public BrowserManager browserManager;
    public DrawerLayout drawerLayout;
    public MainMenu mainMenu;
    public SubscribeObserver hostListener;
    /**
     * These listener objects are built once with the fragment and attached to the views in
     * onViewCreated, so a recreated view gets the same instances.
     */
    public final TabHolder managerListener = new TabHolder(9, this);
    public final MultiHandler bookmarkListener = new MultiHandler(7, this);

    @Override
    public final int getLayoutId() {
        return R.layout.fgt_browser;
    }

    @Override
    public final boolean handleBackPressed() {
        // The result of goBack is returned unchanged, so whether the press is consumed is decided
        // entirely by the browser manager.
        return this.browserManager.goBack();
    }

    public final void closeDrawers() {
        // Each drawer is checked separately, so the menu and the bookmark panel are both handled
        // when both qualify.
        if (DrawerLayout.j(this.mainMenu)) {
            this.drawerLayout.b(this.mainMenu);
        }
        if (DrawerLayout.j(this.bookmark)) {
            this.drawerLayout.b(this.bookmark);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mainMenu.setEventListener(new DelegatingAdapter(9, this));
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // currentWindow can be null when no window exists yet, so each branch checks it before
        // use.
        if (hidden) {
            BrowserView currentWindow = this.browserManager.currentWindow;
            if (currentWindow != null) {
                currentWindow.pauseMedia();
            }
        } else {
            BrowserView currentWindow = this.browserManager.currentWindow;
            if (currentWindow != null) {
                currentWindow.webView.onResume();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A hidden fragment has already paused its window in onHiddenChanged, so pause and resume
        // act only while visible; otherwise onResume would restart a WebView the user cannot see.
        if (!isHidden()) {
            BrowserView currentWindow = this.browserManager.currentWindow;
            if (currentWindow != null) {
                currentWindow.pauseMedia();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This mirrors onPause: it is skipped while hidden, leaving the WebView resume to
        // onHiddenChanged(false).
        if (!isHidden()) {
            BrowserView currentWindow = this.browserManager.currentWindow;
            if (currentWindow != null) {
                currentWindow.webView.onResume();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.drawerLayout = (DrawerLayout) view.findViewById(R.id.dl_layout);
        this.mainMenu = (MainMenu) view.findViewById(R.id.main_menu);
        this.bookmark = (Bookmark) view.findViewById(R.id.bookmark);
        BrowserManager browserManager = (BrowserManager) view.findViewById(R.id.browser_manager);
        this.browserManager = browserManager;
        // The listeners are attached here rather than at construction because the views exist only
        // once the layout is inflated.
        browserManager.setEventListener(this.managerListener);
        this.bookmark.setEventListener(this.bookmarkListener);
    }
}
