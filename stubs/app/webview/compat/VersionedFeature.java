// Stand-in for AndroidX WebKit (androidx.webkit).
package app.webview.compat;

import java.util.Arrays;

/** A WebView feature: isEnabled() when the WebView provider has it, isSupported() by the framework. */
public abstract class VersionedFeature {
    public final String publicName;
    public final String internalName;

    public VersionedFeature(String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
    }

    public boolean isEnabled() {
        return Arrays.asList(WebViewFactory.provider.getFeatures()).contains(internalName);
    }

    public boolean isSupported() {
        return false;
    }
}
