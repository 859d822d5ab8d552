// Stand-in for AndroidX Core (androidx.core): ActivityRecreator.LifecycleCheckCallbacks.
package activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * All callbacks are empty here; AndroidX's track the recreated activity's start, pause and
 * destruction.
 */
public class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    // The token of the activity being recreated.
    public Object currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
