// Stand-in for AndroidX WebKit (androidx.webkit): whether WebView.evaluateJavascript works.
package app.core;

public final class JavascriptSupport {
    // Unknown (null) until first tried; guarded by the class lock.
    public static Boolean evaluateSupported;
}
