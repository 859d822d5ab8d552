package video.download.tube.player.browse.blion.layer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.browse.holder.BrowserCallbackImpl;
import app.browse.holder.BrowserView;
import app.browse.holder.FragmentHolder;
import app.browse.holder.TabSheet;
import app.webview.compat.DelegatingAdapter;

import java.util.ArrayList;

import pages.SearchFragment;
import tabs.TabHolder;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.scene.FgtBrowser;
import video.download.tube.player.browse.blion.widget.BottomBar;

/**
 * The browser windows (BrowserViews stacked in container, the current one in front) and the home
 * page over them. Each window has a visible flag: whether the home page shows while it is current.
 */
public class BrowserManager extends FrameLayout {
    public static final int INDEX_DEFAULT = 0;
    public final Context context;
    public final ArrayList<BrowserView> windows = new ArrayList<>();
    public BrowserView currentWindow;
    public FrameLayout container;
    public BrowserHome home;
    public FragmentHolder eventListener;
    public final BrowserCallbackImpl tabListener;
    public final TabSheet tabSheet;
    public final DelegatingAdapter menuListener;

    public BrowserManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.tabListener = new BrowserCallbackImpl(this);
        this.tabSheet = new TabSheet((Activity) context);
        this.menuListener = new DelegatingAdapter(10, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        container = findViewById(R.id.window_container);
        home = findViewById(R.id.browser_home);
        home.setEventListener(tabListener);
        // The first window shows the home page and loads nothing.
        addWindow(null, false);
    }

    public void setEventListener(FragmentHolder listener) {
        this.eventListener = listener;
        updateNavigationStatus();
    }

    /**
     * Loads an address, or a web search for words, in the current window and hides the home page.
     */
    public void loadUrl(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text = text.trim())) {
            return;
        }
        String url;
        if (text.contains("://") || text.startsWith("about:") || text.startsWith("javascript:")) {
            url = text;
        } else if (!text.contains(" ") && SearchFragment.PATTERN.matcher(text).matches()) {
            url = "https://" + text;
        } else {
            url = "https://www.google.com/search?q=" + Uri.encode(text);
        }
        if (currentWindow == null) {
            addWindow(null, false);
        }
        currentWindow.visible = false;
        home.setVisibility(View.GONE);
        currentWindow.webView.loadUrl(url);
        updateNavigationStatus();
    }

    /**
     * Back in the page's history; from its first page back to the home page. Returns false when
     * the home page already shows, so that back leaves the app.
     */
    public boolean goBack() {
        BrowserView window = currentWindow;
        if (window == null || home.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (window.webView.canGoBack()) {
            window.webView.goBack();
        } else {
            window.visible = true;
            home.setVisibility(View.VISIBLE);
        }
        updateNavigationStatus();
        return true;
    }

    // Opens a new window that shows the home page, or loads url; it becomes current unless
    // background.
    public void addWindow(String url, boolean background) {
        BrowserView window = new BrowserView(context);
        window.setEventListener(tabListener);
        windows.add(window);
        container.addView(window, new FrameLayout.LayoutParams(-1, -1));
        if (url != null) {
            window.visible = false;
            window.webView.loadUrl(url);
        }
        if (background && currentWindow != null) {
            currentWindow.bringToFront();
            window.pauseMedia();
            updateNavigationStatus();
        } else {
            switchTo(window);
        }
    }

    // Closes a window; the one before it becomes current, and closing the last opens a new one.
    public void removeWindow(BrowserView window) {
        int index = windows.indexOf(window);
        if (index == -1) {
            return;
        }
        windows.remove(index);
        container.removeView(window);
        if (windows.isEmpty()) {
            currentWindow = null;
            addWindow(null, false);
        } else if (window == currentWindow) {
            currentWindow = null;
            switchTo(windows.get(Math.max(0, index - 1)));
        } else {
            updateNavigationStatus();
        }
    }

    private void switchTo(BrowserView window) {
        if (currentWindow != null && currentWindow != window && windows.contains(currentWindow)) {
            currentWindow.pauseMedia();
        }
        currentWindow = window;
        window.bringToFront();
        window.webView.onResume();
        home.setVisibility(window.visible ? View.VISIBLE : View.GONE);
        updateNavigationStatus();
    }

    // Puts the window count and the back/forward state of the current window on the bottom bar.
    public void updateNavigationStatus() {
        if (eventListener == null || currentWindow == null) {
            return;
        }
        FgtBrowser browser = (FgtBrowser) ((TabHolder) eventListener).owner;
        if (browser.hostListener == null) {
            return;
        }
        BottomBar bar = browser.hostListener.activity.bottomBar;
        if (bar == null) {
            return;
        }
        boolean homeShown = home.getVisibility() == View.VISIBLE;
        bar.setWindowCount(windows.size());
        bar.setBackStatus(!homeShown);
        bar.setForwardStatus(homeShown ? currentWindow.webView.getUrl() != null : currentWindow.webView.canGoForward());
    }
}
