// Stand-in for ImmersionBar (com.gyf.immersionbar).
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;

/** BarConfig: the status bar height of the activity's screen, in pixels. */
public final class a_2 {
    public final int a;

    public a_2(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        a = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
