package com.bumptech.glide;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Arrays;

import app.webview.compat.WebViewFactory;

/**
 * The app's settings holder (prefs "blion", set by App.onCreate) with its share, copy and open
 * helpers. The static flags cache the last value read or written.
 */
public final class c_2 {
    public static SharedPreferences b;
    // only_wifi_download, ad_filter, subscribe, try_number, enable_download
    public static boolean c;
    public static boolean d;
    public static boolean e;
    public static int f;
    public static boolean g;

    public static boolean g() {
        return c = b.getBoolean("only_wifi_download", false);
    }

    public static boolean j() {
        return e = b.getBoolean("subscribe", false);
    }

    // Banner and limited free downloads are on unless the server config turns them off.
    public static boolean h() {
        return b.getBoolean("open_banner_ad", true);
    }

    // Seconds the app has been in the foreground.
    public static long d() {
        return b.getLong("app_run_times", 0L);
    }

    public static long i() {
        return b.getLong("server_config_run_times", 0L);
    }

    public static boolean e() {
        return b.getBoolean("finish_first_downloaded", false);
    }

    public static void n() {
        b.edit().putBoolean("finish_update_fold", true).apply();
    }

    // 0 no network, 1 Wi-Fi or Ethernet, 2 mobile data.
    public static int f(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (caps == null) {
            return 0;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 2;
        }
        return 1;
    }

    public static void p(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, null));
    }

    public static void m(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    // Lets the user pick an app to open the file with.
    public static void o(Context context, File file) {
        start(context, Intent.createChooser(viewIntent(context, file), null));
    }

    // Opens the file in the default app for its type.
    public static void l(Context context, File file) {
        start(context, viewIntent(context, file));
    }

    public static void k(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Whether the installed WebView reports the named support-library feature.
    public static boolean L(String feature) {
        return Arrays.asList(WebViewFactory.provider.getFeatures()).contains(feature);
    }

    private static Intent viewIntent(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ignored) {
            // No app on the device handles it.
        }
    }
}
