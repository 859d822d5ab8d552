/*
 * Adds to the indexed base check: when c_2.L accepts "MULTI_PROCESS", the answer comes from the
 * WebView provider's statics. In that case a disabled registry flag throws instead of returning.
 */
package app.webview.compat;

public final class MultiProcessFeature extends IndexedFeature {
    public MultiProcessFeature(int kind, String publicName, String internalName) {
        super(kind, publicName, internalName);
    }

    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        if (com.bumptech.glide.c_2.L("MULTI_PROCESS")) {
            if (!FeatureRegistry.MULTI_PROCESS.isEnabled()) {
                throw FeatureRegistry.unsupported();
            }
            return WebViewFactory.provider.getStatics().isMultiProcessEnabled();
        }
        return false;
    }
}
