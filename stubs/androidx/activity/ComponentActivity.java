// Stand-in for AndroidX Activity (androidx.activity).
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

import viewmodel.ViewModelHelper;

public class ComponentActivity extends Activity implements t_2 {
    private final v_2 lifecycle = new v_2(this);
    private ViewModelStore viewModelStore;

    // super.onBackPressed() from a lambda, under its synthetic accessor name.
    public static void access$001(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Created lazily and never carried across a configuration change, so a recreated activity
     * starts empty; AndroidX retains the store through non-configuration instances and throws if
     * asked before onCreate.
     */
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    public ViewModelHelper.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelHelper.Factory();
    }

    public ViewModelHelper.CreationExtras getDefaultViewModelCreationExtras() {
        return new ViewModelHelper.CreationExtras(getApplication());
    }

    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ProcessLifecycleOwner.activityStarted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        ProcessLifecycleOwner.activityResumed();
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        ProcessLifecycleOwner.activityPaused();
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ProcessLifecycleOwner.activityStopped();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (viewModelStore != null && !isChangingConfigurations()) viewModelStore.clear();
        super.onDestroy();
    }
}
