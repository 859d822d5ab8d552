// Stand-in for AndroidX WebKit (androidx.webkit).
package webinfo;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

/** The loaded WebView package, read from the framework's WebViewFactory. */
public final class WebViewPackages {
    public static int loadState;

    public static PackageInfo getPackageInfoReflectively() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }
}
