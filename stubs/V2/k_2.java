// Stand-in for Material Components (com.google.android.material): ViewUtils.
package V2;

import android.view.View;

public final class k_2 {
    // isLayoutRtl
    public static boolean e(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
