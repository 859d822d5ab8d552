// Stand-in for AndroidX Core (androidx.core): ContentInfoCompat's compat view.
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    ContentInfo s();

    int r();

    int t();

    ClipData f();
}
