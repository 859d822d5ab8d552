/*
 * Show listener installed by CustomDialog: when the presenter's c() gives an animation resource
 * other than -1, it plays it on the first child of the window's decor view, and in every case it
 * then calls presenter.p().
 */
package eddy.base.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.internal.ads.ce;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final CustomDialog dialog;

    public DialogShowListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    public final void onShow(DialogInterface dialog) {
        ce presenter =this.dialog.presenter;
        int animRid = presenter.c();
        if (animRid != -1) {
            View decorView = this.dialog.getWindow().getDecorView();
            if (decorView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) decorView;
                // With no child there is nothing to animate, and only p() runs.
                if (group.getChildCount() > 0) {
                    View view = group.getChildAt(0);
                    // presenter.a must be an Activity here, or the cast throws.
                    Animation anim = AnimationUtils.loadAnimation((Activity) presenter.a, animRid);
                    view.startAnimation(anim);
                }
            }
        }

        presenter.p();
    }
}
