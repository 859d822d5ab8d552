package app.webview.compat;

import webinfo.WebViewPackages;

public final class MultiProcessFeature extends IndexedFeature {
    public MultiProcessFeature(int i2, String str, String str2) {
        super(i2, str, str2);
    }

    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        // Both the base check and c_2.L("MULTI_PROCESS") must pass. A disabled MULTI_PROCESS
        // feature then throws rather than returning false.
        if (com.bumptech.glide.c_2.L("MULTI_PROCESS")) {
            int i = WebViewPackages.loadState;
            if (!FeatureRegistry.MULTI_PROCESS.isEnabled()) {
                throw FeatureRegistry.unsupported();
            }
            return WebViewFactory.provider.getStatics().isMultiProcessEnabled();
        }
        return false;
    }
}
