/*
 * Hosts one browser tab. The constructor inflates the full browser layout into this frame and
 * wires the address bar and the web view to per-tab helpers. It also configures WebView settings,
 * clients, cookies and JavaScript bridges, and keeps per-tab history objects. Title, url,
 * visibility and pause flags are public fields that other code reads and writes, while getUrl
 * reads the live WebView rather than the url field. Detaching from the window destroys the
 * WebView, so the tab's WebView is unusable after that.
 */
package app.browse.holder;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import tabs.TabHolder;
import app.webview.compat.DelegatingAdapter;
import app.download.BlobDownloadBridge;
import app.download.BrowserWebClient;
import app.download.ChromeClient;
import app.download.FindResultHandler;
import app.download.LongClickHandler;
import app.download.SharedStore;
import eddy.base.sniffer.CLWebView;
import history.HistoryQueue;
import history.HistoryStore;

import java.util.HashMap;
import java.util.LinkedHashSet;

import video.download.tube.player.browse.blion.widget.AddressBar;
import video.download.tube.player.browse.blion.widget.SlideLayout;

public final class BrowserView extends FrameLayout {
    public final CLWebView webView;
    public final SlideLayout slideLayout;
    public final AddressBar addressBar;
    public final HistoryStore historyStore;
    public TabListener tabListener;
    public final Context context;

    public final HistoryQueue historyQueue;
    public boolean fullscreen;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String url;
    public String title;
    public boolean visible;
    public boolean paused;

    public BrowserView(Context context) {
        super(context);

        historyStore = new HistoryStore(24);
        historyQueue = new HistoryQueue((byte) 0, 23);

        // The adapter and the tab holder are both built with kind 5 and this view; the adapter
        // becomes the address bar's event listener below.
        DelegatingAdapter adapter = new DelegatingAdapter(5, this);

        final TabHolder tabHolder = new TabHolder(5, this);
        visible = true;
        paused = false;
        this.context = context;
        // container
        View.inflate(context, video.download.tube.player.browse.blion.R.layout.layout_browser_full, this);

        // The layout was just inflated into this FrameLayout, so these lookups only work after
        // that inflate call.
        slideLayout = findViewById(video.download.tube.player.browse.blion.R.id.base);

        // address bar
        addressBar = findViewById(video.download.tube.player.browse.blion.R.id.address_bar);
        addressBar.setEventListener(adapter);

        // webview
        webView = findViewById(video.download.tube.player.browse.blion.R.id.webview);
        webView.tabHolder = tabHolder;
        // lazily created shared store
        SharedStore store;
        // Locking on the class makes the lazy creation happen once even if tabs are built on
        // several threads; every tab then shares the same store and its choices map.
        synchronized (SharedStore.class) {
            if (SharedStore.instance == null) {
                SharedStore created = new SharedStore();
                created.choices = new HashMap<>();
                SharedStore.instance = created;
            }
            store = SharedStore.instance;
        }
        webView.sslStore = store;
        final WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);                       // zoom
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");        // encoding
        webSettings.setUseWideViewPort(true);       // viewport
        webSettings.setLoadWithOverviewMode(true);      // overview
        webSettings.setJavaScriptEnabled(true);     // javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setGeolocationEnabled(true);
        // geolocation
        webSettings.setGeolocationDatabasePath(webView.getContext().getFilesDir().getPath());
        // Media needs a user gesture to start, and pages loaded from file URLs may not read other
        // files or other origins, while general file and content access stay on; the mixed content
        // setting below lets HTTPS pages load some insecure subresources instead of blocking them.
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        webSettings.setAllowFileAccessFromFileURLs(false);               // file to file
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setNoTrack(false);      // doNotTrack
        webView.setNoPicture(false);    // noPicture
        // mixed content compat
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // set up a {@link WebViewClient}s
        webView.setWebViewClient(new BrowserWebClient(webView));
        webView.setWebChromeClient(new ChromeClient(webView));
        webView.setDownloadListener(webView.downloadListener);

        // long click listener
        webView.setLongClickable(true);
        webView.setOnLongClickListener(new LongClickHandler(webView));
        webView.setFindListener(new FindResultHandler(webView));
        CookieManager cookieManager = CookieManager.getInstance();
        // The accept flag applies to the whole app's CookieManager, while third-party cookies are
        // enabled only for this WebView.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        Context webContext = webView.context;
        // One bridge object is exposed under two names, Android and jsbridge, so scripts using
        // either name reach the same instance and its insertion-ordered seenUrls set.
        BlobDownloadBridge blobBridge = new BlobDownloadBridge();
        blobBridge.seenUrls = new LinkedHashSet<>();
        blobBridge.context = webContext;
        blobBridge.webView = webView;
        webView.addJavascriptInterface(blobBridge, "Android");
        webView.addJavascriptInterface(blobBridge, "jsbridge");
    }


    /**
     * Pauses the WebView, then requests transient audio focus with no listener so other audio
     * holders receive a focus loss; nothing here resumes the WebView.
     */
    public final void pauseMedia() {
        webView.onPause();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the WebView's current address, which can differ from the url field.
     */
    public String getUrl() {
        return webView.getUrl();
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Stops loading and destroys the WebView when the view leaves the window; after this the tab's
     * WebView must not be used again.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        webView.stopLoading();
        webView.onPause();
        webView.destroy();
    }

    public void setEventListener(TabListener tabListener) {
        this.tabListener = tabListener;
    }
}
