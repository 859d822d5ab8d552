// Stand-in for AndroidX Core (androidx.core): AccessibilityViewCommand for the dismiss action.
package gesture;

import android.view.View;

public interface ViewDismisser {
    boolean dismissView(View view);
}
