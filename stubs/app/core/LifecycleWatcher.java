// Stand-in for User Messaging Platform consent (com.google.android.ump): closes a shown form when its activity goes away.
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public final FormPresenter form;
    public final Activity activity;

    public LifecycleWatcher(FormPresenter form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity && form.dialog != null) {
            form.dialog.dismiss();
            form.application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
