// Stand-in for AndroidX WebKit (androidx.webkit).
package app.webview.compat;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

/**
 * Calls the API 26 method directly on every level, unlike AndroidX, which falls back to reflection
 * on older ones.
 */
public final class WebViewPackageLoader {
    public static PackageInfo getCurrentPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
