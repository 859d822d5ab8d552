/*
 * Receives page events from the browser WebView and pushes them into the owning tab. Load progress
 * and titles go to the tab's address bar, and a finished load (progress 100) injects scripts that
 * collect media URLs. New-window requests create a hidden tab in the BrowserManager and hand its
 * WebView back to the page. Custom (fullscreen) views are added to and removed from the host
 * activity's fullscreen container. Steps that touch the tab are guarded by webView.tabHolder and
 * are skipped when it is null.
 */
package app.download;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.browse.holder.BrowserCallbackImpl;
import app.browse.holder.BrowserView;
import app.browse.holder.TabListener;
import app.browse.holder.WindowListener;
import app.main.handlers.SubscribeObserver;
import tabs.TabHolder;

import eddy.base.common.ToastUtil;
import eddy.base.sniffer.CLWebView;

import java.util.ArrayList;

import video.download.tube.player.browse.blion.layer.BrowserManager;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.scene.FgtBrowser;

public final class ChromeClient extends WebChromeClient {

    /**
     * Last progress value seen, so the scripts run once per change to 100: callbacks of 10, 100,
     * 100 inject them once.
     */
    public int lastProgress;
    public final CLWebView webView;

    public ChromeClient(CLWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Console output, including the logs from the injected scripts, is written here. Returning
        // false keeps WebChromeClient's default handling.
        Log.d("MyApplication", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        return false;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // The address bar gets every progress value, repeats included; only the script injection
        // below is deduplicated through lastProgress.
        TabHolder holder = this.webView.tabHolder;
        if (holder != null) {
            ((BrowserView) holder.owner).addressBar.setLoadProgress(progress);
        }
        if (this.lastProgress != progress) {
            this.lastProgress = progress;
            if (progress == 100) {
                // Returns the hrefs of link elements with rel preload and an "as" of fetch, video
                // or audio as a JSON array string, which ResourceGrabCallback parses and queues.
                view.evaluateJavascript(
                        "javascript:function grab() {var result = [];var links = document.getElementsByTagName('link');if (links != null) {for (var i = 0; i < links.length; i++) {var link = links[i];if (link.rel == \"preload\" && (link.as == \"fetch\" || link.as == \"video\" || link.as == \"audio\")) {result.push(link.href);}}}return result}grab();",
                        new ResourceGrabCallback(this, view));
                // The CLWebView's urlSet is emptied once per load that reaches 100.
                // evaluateJavascript is asynchronous, so the grab result arrives after this line.
                this.webView.urlSet.clear();

                // On hosts containing ".facebook.", every 5 seconds each div's data-video-url is
                // passed to window.jsbridge.onInfo with the page origin. The script returns
                // nothing useful, so no result callback is given.
                view.evaluateJavascript(
                        "javascript:function grab_facebook() {Array.from(document.getElementsByTagName('div')).forEach(function(d){if(d.hasAttribute('data-video-url')){var txt = d.getAttribute('data-video-url');window.jsbridge.onInfo(txt, document.location.origin, txt);}});}if (document.location.host.includes('.facebook.')){setInterval(function(){grab_facebook()}, 5000);}",
                        null);
                // On ".instagram." hosts, every 5 seconds mp4 video elements are scanned and src
                // values already in myset are skipped. Blob sources are fetched by XHR with a 30 s
                // timeout and sent as a base64 data URL to Android.getBase64FromBlobData. Other
                // sources go to Android.onInfo.
                view.evaluateJavascript(
                        "javascript: var myset = new Set();function grab_instagram() {Array.from(document.getElementsByTagName('video')).forEach(function(d){if(d.hasAttribute('type')&&d.getAttribute('type')=='video/mp4'&&d.hasAttribute('src')){var blobUrl = d.getAttribute('src');if (myset.has(blobUrl)) {return;} else {console.log('abcd------>');myset.add(blobUrl);}console.log(blobUrl);if (blobUrl.search('blob') == 0) {var xhr = new XMLHttpRequest();xhr.open('GET', blobUrl, true);xhr.responseType = 'blob';xhr.timeout = 30000;xhr.onload = function(e) {    if (this.status == 200) {        console.log('this.status=' + this.status);        var blobFile = this.response;        var reader = new FileReader();        reader.readAsDataURL(blobFile);        reader.onloadend = function() {            base64data = reader.result;            Android.getBase64FromBlobData(base64data);        }    } else {          console.log('this.status=' + this.status);    }};xhr.send();console.log('send====>');xhr.ontimeout = () => {console.log('ontimeout====>');};xhr.onerror = () => {console.log(xhr.status);};} else {Android.onInfo(blobUrl, document.location.origin, blobUrl);}}});}if (document.location.host.includes('.instagram.')){setInterval(function(){grab_instagram()}, 5000);}",
                        null);
            }
        }
    }

    /**
     * Favicons are ignored.
     */
    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        // From here on, pageTitle holds the page title, and ResourceGrabCallback reads it as
        // pageUrl.
        this.webView.pageTitle = title;
        // The title is also kept on the tab and shown in its address bar, but only when the
        // WebView belongs to a tab.
        TabHolder holder = this.webView.tabHolder;
        if (holder != null) {
            BrowserView tab = (BrowserView) holder.owner;
            tab.title = title;
            tab.addressBar.setTitle(title);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // The alert text becomes a toast instead of a dialog. cancel() lets the page's alert()
        // return at once, and true tells the WebView not to show its own dialog.
        ToastUtil.showToast(webView.context, message, false);
        result.cancel();
        return true;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Refused: a null answer ends the request, so the page's file input works again later.
        filePathCallback.onReceiveValue(null);
        return true;
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog,
                                        boolean isUserGesture, Message resultMsg) {
        // Only the branch with a tab holder, a message and a tab listener sends resultMsg. The
        // method returns true on every path.
        TabHolder holder = webView.tabHolder;
        if (holder != null && resultMsg != null) {
            TabListener eventListener = ((BrowserView) holder.owner).tabListener;
            if (eventListener != null) {
                BrowserManager manager = ((BrowserCallbackImpl) eventListener).manager;
                // Open the requested window in a new tab
                BrowserView newTab = new BrowserView(manager.context);
                newTab.setEventListener(manager.tabListener);
                ArrayList tabs = manager.windows;
                // The new tab is added to windows before counting, so the bottom bar count
                // includes it: two open tabs show 3.
                tabs.add(newTab);
                WindowListener windowListener = manager.eventListener;
                if (windowListener != null) {
                    int count = tabs.size();
                    SubscribeObserver host = ((FgtBrowser) ((TabHolder) windowListener).owner).hostListener;
                    if (host != null) {
                        host.activity.bottomBar.setWindowCount(count);
                    }
                }
                // -1 is MATCH_PARENT in both directions, so the new tab fills the container.
                manager.container.addView(newTab, new FrameLayout.LayoutParams(-1, -1));
                newTab.visible = false;
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newTab.getWebView());
                resultMsg.sendToTarget();
                // The old tab is paused after the popup is wired up. The home view is hidden
                // because visible was set to false above.
                BrowserView previous = manager.currentWindow;
                if (previous != null) {
                    previous.pauseMedia();
                }
                manager.currentWindow = newTab;
                manager.home.setVisibility(!newTab.visible ? View.GONE : View.VISIBLE);
                // Runs after currentWindow is switched, so it reads the new tab's state.
                manager.updateNavigationStatus();
            }
        }
        return true;
    }


    @Override
    public final void onHideCustomView() {
        // Clears and hides the activity's fullscreen container, then calls the stored callback
        // once and clears it. A second hide therefore does not call the callback again.
        TabHolder holder = this.webView.tabHolder;
        if (holder != null) {
            BrowserView tab = (BrowserView) holder.owner;
            TabListener eventListener = tab.tabListener;
            if (eventListener != null) {
                WindowListener windowListener = ((BrowserCallbackImpl) eventListener).manager.eventListener;
                if (windowListener != null) {
                    SubscribeObserver host = ((FgtBrowser) ((TabHolder) windowListener).owner).hostListener;
                    if (host != null) {
                        AcyMain activity = host.activity;
                        activity.fullscreenContainer.removeAllViews();
                        activity.fullscreenContainer.setVisibility(View.GONE);
                    }
                }
            }
            // Clearing customViewCallback after notifying is what lets onShowCustomView accept the
            // next view.
            WebChromeClient.CustomViewCallback callback = tab.customViewCallback;
            if (callback != null) {
                callback.onCustomViewHidden();
                tab.customViewCallback = null;
            }
        }
    }

    @Override
    public final void onShowCustomView(View view,
                                       CustomViewCallback callback) {
        TabHolder holder = webView.tabHolder;
        if (holder != null) {
            BrowserView tab = (BrowserView) holder.owner;
            // A show request while a view is active only hides the current view. The new view is
            // not added, and it is released at once.
            WebChromeClient.CustomViewCallback current = tab.customViewCallback;
            // A custom view is already shown: dismiss it instead of showing another one
            if (current != null) {
                onHideCustomView();
                callback.onCustomViewHidden();
                return;
            }
            // The callback is stored before the view is attached. Even when no host activity is
            // reachable, the tab counts as showing a custom view until onHideCustomView runs.
            tab.customViewCallback = callback;
            TabListener eventListener = tab.tabListener;
            if (eventListener != null) {
                WindowListener windowListener = ((BrowserCallbackImpl) eventListener).manager.eventListener;
                if (windowListener != null) {
                    SubscribeObserver host = ((FgtBrowser) ((TabHolder) windowListener).owner).hostListener;
                    if (host != null) {
                        AcyMain activity = host.activity;
                        activity.fullscreenContainer.addView(view);
                        activity.fullscreenContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    /**
     * The body is empty and callback is not called, so this method neither grants nor denies any
     * origin.
     */
    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin,
                                                         GeolocationPermissions.Callback callback) {
    }
}
