// Stand-in for AndroidX Core (androidx.core): OnApplyWindowInsetsListener.
package androidx.core.view;

import android.view.View;

public interface x_2 {
    E0_2 p(View view, E0_2 insets);
}
