package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.view.Window;

import eddy.base.common.CustomDialog;

/**
 * The app's dialog presenter: subclasses give the layout, theme and enter animation and bind
 * their views in n(); the CustomDialog in b reports show and dismiss back through p() and o().
 */
public abstract class ce {
    public final Activity a;
    public final CustomDialog b;

    public ce(Activity activity) {
        this.a = activity;
        this.b = new CustomDialog(this, activity, e());
    }

    // Enter animation of the content, -1 for none.
    public int c() {
        return -1;
    }

    public abstract int d();

    // Dialog theme, 0 for the activity's default dialog theme.
    public int e() {
        return 0;
    }

    public abstract void n(Window window);

    public void o() {
    }

    public void p() {
    }

    public final void show() {
        if (!a.isFinishing()) {
            b.show();
        }
    }

    public final void dismiss() {
        if (b.isShowing()) {
            b.dismiss();
        }
    }

    public final void r(boolean cancelOnTouchOutside) {
        b.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    // Other names the callers use for show and dismiss.
    public final void t() {
        show();
    }

    public final void execute() {
        show();
    }

    public final void h() {
        dismiss();
    }

    public final void hide() {
        dismiss();
    }

    public final void m() {
        dismiss();
    }
}
