// Stand-in for AndroidX WebKit (androidx.webkit).
package app.webview.compat;

/** A feature that only the WebView provider can offer; kind tells the merged variants apart. */
public class IndexedFeature extends VersionedFeature {
    public final int kind;

    public IndexedFeature(int kind, String publicName, String internalName) {
        super(publicName, internalName);
        this.kind = kind;
    }
}
