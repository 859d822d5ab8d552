// Stand-in for AndroidX Core (androidx.core): InputContentInfoCompat before API 25.
package app.handlers;

import android.content.ClipDescription;
import android.net.Uri;

public class LegacyInputContent {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    /**
     * The kind argument is ignored and not kept.
     */
    public LegacyInputContent(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
