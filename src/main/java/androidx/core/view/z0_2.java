package androidx.core.view;

import android.provider.MediaStore;

/** Where finished downloads are published in the media store. */
public final class z0_2 {
    /** The Downloads collection of the primary volume. */
    public static android.net.Uri i() {
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }
}
