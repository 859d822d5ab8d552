/*
 * Fetches a page picture into the app cache on whatever thread runs it, then, on the UI thread,
 * opens a create-document picker. Its result handler gets the cached file and an ExportRequest for
 * this exporter. A failure at any step of the fetch or copy shows a toast instead of the picker.
 */
package saving;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import app.handlers.ValueBox;
import app.ui2.ActionHandler;
import app.util2.AppUtils;
import app.webview.compat.DelegatingAdapter;

import eddy.base.common.BaseActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Saves a picture of a page where the user picks: run() fetches it into the cache (off the main
 * thread), then a create-document picker asks for the target. The callback's target is a ValueBox
 * of (picture URL, -, BrowserCallbackImpl).
 */
public final class FileExporter implements Runnable {
    public final Activity activity;
    public final DelegatingAdapter callback;

    public FileExporter(Activity activity, DelegatingAdapter callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        String url = (String) ((ValueBox) callback.target).first;
        try {
            InputStream in;
            if (url.startsWith("data:")) {
                // For a data URL, the payload is everything after the first comma: base64 is
                // decoded, other text is percent-decoded; e.g. "data:text/plain,a%20b" gives the
                // bytes of "a b".
                String data = url.substring(url.indexOf(',') + 1);
                in = new ByteArrayInputStream(url.contains(";base64,") ? Base64.decode(data, Base64.DEFAULT) : Uri.decode(data).getBytes());
            } else {
                URLConnection connection = new URL(url).openConnection();
                // Sends the WebView's cookies for this URL along, so the request carries the
                // page's session.
                String cookie = CookieManager.getInstance().getCookie(url);
                if (cookie != null) {
                    connection.setRequestProperty("Cookie", cookie);
                }
                in = connection.getInputStream();
            }
            // The file name is guessed from the URL, so a later picture with the same name
            // overwrites the earlier cached file.
            File file = new File(activity.getCacheDir(), URLUtil.guessFileName(url, null, null));
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            // The picker is started on the UI thread, since run() may be off it.
            activity.runOnUiThread(() -> pick(file));
        } catch (Exception e) {
            // Network, decoding and file errors all end here.
            activity.runOnUiThread(() -> AppUtils.showToast(activity, activity.getString(2131755435)));
        }
    }

    private void pick(File file) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TITLE, file.getName());
        ((BaseActivity) activity).startActivityForResultWithListener(intent, 9982, new ActionHandler(file, new ExportRequest(this), 25, false));
    }
}
