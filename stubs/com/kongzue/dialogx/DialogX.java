// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.style.MaterialStyle;

public final class DialogX {
    public enum THEME { LIGHT, DARK, AUTO }

    /**
     * The stub never reads this field, and its dialogs only switch between a light and a dark
     * platform theme; in DialogX the global style decides how every dialog looks.
     */
    public static MaterialStyle globalStyle;
    public static THEME globalTheme = THEME.LIGHT;
    public static boolean onlyOnePopTip = true;
    private static Application tracked;

    /** Dialogs are shown on the activity this tracks: the last one created, started or resumed. */
    public static void init(Context context) {
        if (context instanceof Activity) {
            BaseDialog.setTopActivity((Activity) context);
        }
        // Once per Application (a test host makes a new one per test).
        Application app = (Application) context.getApplicationContext();
        if (tracked == app) {
            return;
        }
        tracked = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                BaseDialog.setTopActivity(activity);
            }

            public void onActivityStarted(Activity activity) {
                BaseDialog.setTopActivity(activity);
            }

            public void onActivityResumed(Activity activity) {
                BaseDialog.setTopActivity(activity);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (BaseDialog.getTopActivity() == activity) {
                    BaseDialog.setTopActivity(null);
                }
            }
        });
    }
}
