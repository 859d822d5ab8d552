// Stand-in for AndroidX Core (androidx.core): ViewCompat helpers.
package androidx.core.view;

import android.view.View;

public final class L_2 {
    // getElevation
    public static float i(View view) {
        return view.getElevation();
    }
}
