// Stand-in for AndroidX WebKit (androidx.webkit).
package app.webview.compat;

public final class FeatureRegistry {
    public static final IndexedFeature MESSAGE_PAYLOAD = new IndexedFeature(0, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final IndexedFeature MULTI_PROCESS = new IndexedFeature(0, "MULTI_PROCESS", "MULTI_PROCESS_QUERY");

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
