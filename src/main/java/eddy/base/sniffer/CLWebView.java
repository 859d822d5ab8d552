/*
 * Extends WebView with per-view helper objects: a download handler, a main-looper message handler,
 * an insertion-ordered URL set, a store field and a tab holder. It also offers settings toggles to
 * block network images and to turn off form, database and DOM storage.
 */
package eddy.base.sniffer;

import app.download.DownloadHandler;
import app.download.MessageHandler;
import app.download.SharedStore;

import tabs.TabHolder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.LinkedHashSet;

public class CLWebView extends WebView {

    public final DownloadHandler downloadListener = new DownloadHandler(this);
    public final MessageHandler mainHandler = new MessageHandler(this, Looper.getMainLooper(), 0);
    /**
     * A LinkedHashSet keeps URLs in insertion order and drops duplicates.
     */
    public final LinkedHashSet urlSet = new LinkedHashSet();
    public SharedStore sslStore;
    public TabHolder tabHolder;
    public final Context context;
    public String pageTitle;
    public boolean loadFinished = true;

    public CLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // This setting is static and process-wide: remote debugging of every WebView in the app
        // is on only in a debuggable build.
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending callback and message, so nothing queued on the main
        // looper runs against a view that is no longer attached.
        mainHandler.removeCallbacksAndMessages(null);
    }

    //无图
    public void setNoPicture(boolean noImage) {
        WebSettings settings = getSettings();
        if (noImage) {
            settings.setBlockNetworkImage(true);
        } else {
            settings.setBlockNetworkImage(false);
        }
    }

    //无痕
    public void setNoTrack(boolean noTrack) {
        if (noTrack) {
            // Switching back on sets all three settings to true instead of restoring whatever
            // values they had before.
            getSettings().setSaveFormData(false);
            getSettings().setDatabaseEnabled(false);
            getSettings().setDomStorageEnabled(false);
        } else {
            getSettings().setSaveFormData(true);
            getSettings().setDatabaseEnabled(true);
            getSettings().setDomStorageEnabled(true);
        }
    }

    public void setUserAgent(String ua) {
        WebSettings webSetting = getSettings();
        webSetting.setUserAgentString(ua);
    }
}
