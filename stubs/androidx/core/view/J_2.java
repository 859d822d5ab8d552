// Stand-in for AndroidX Core (androidx.core): ViewCompat helpers.
package androidx.core.view;

import android.view.View;

public final class J_2 {
    // requestApplyInsets
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
