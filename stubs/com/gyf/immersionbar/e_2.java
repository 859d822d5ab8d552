// Stand-in for ImmersionBar (com.gyf.immersionbar).
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * ImmersionBar: j(activity) = with, d() = init. Lays the content out under a transparent status
 * bar and hides the bars that h.i asks for (immersive: a swipe shows them for a moment).
 */
public final class e_2 {
    public final Activity a;
    public e_2 e;
    public boolean f;
    public boolean g;
    public final b_2 h = new b_2();
    public boolean l;
    public a_2 config;

    public e_2(Activity activity) {
        a = activity;
    }

    public static e_2 j(Activity activity) {
        return new e_2(activity);
    }

    /** init */
    public void d() {
        i();
        Window window = a.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        g();
        l = true;
    }

    /** Applies the hide flags of h to the window. */
    public void g() {
        Window window = a.getWindow();
        int hide = h.i;
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (hide == 1 || hide == 3) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (hide == 2 || hide == 3) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (h.b) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (hide >= 1 && hide <= 3) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Re-applies the bars after a configuration change. */
    public void c() {
        i();
        g();
    }

    /** Reads the current bar sizes. */
    public void i() {
        config = new a_2(a);
    }
}
