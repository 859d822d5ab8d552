// Stand-in for User Messaging Platform consent (com.google.android.ump): a loaded consent form.
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds state only; there is no show method, unlike the UMP consent form.
 */
public final class FormPresenter {
    public final Application application;
    public final FormWebView webView;
    public final AtomicBoolean showing = new AtomicBoolean();
    public boolean privacyOptionsLoading;
    public final AtomicReference<Application.ActivityLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public FormPresenter(Application application, FormWebView webView) {
        this.application = application;
        this.webView = webView;
    }

    public static final class ActivityHolder {
        public Activity activity;
    }
}
