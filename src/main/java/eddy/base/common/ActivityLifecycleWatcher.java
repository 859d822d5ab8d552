/*
 * Application-wide activity callback that adds each created activity to app.activities and counts
 * the live ones. When the count falls to zero and the main activity class has not been created
 * since the count was last zero, it launches that main activity in a fresh task. Only create and
 * destroy do anything; the other callbacks are empty.
 */
package eddy.base.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * Keeps app.activities and activityCount in step with created and destroyed activities.
 */
public final class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public final CLApp app;
    public int activityCount;
    public boolean mainActivityStarted;



    public ActivityLifecycleWatcher(CLApp app) {
        this. app = app;
        this. activityCount = 0;
        this.mainActivityStarted = false;
    }

    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.app.activities.add(activity);
        // The class is compared exactly, so a subclass of the main activity does not set the flag.
        if (activity.getClass() == CLApp.getMainActivityClass(this.app)) {
            this.mainActivityStarted = true;
        }

        ++this.activityCount;
    }

    public final void onActivityDestroyed(Activity activity) {
        this.app.activities.remove(activity);

        --this.activityCount;
        // Example: a secondary activity is recreated alone and then closed; the count goes 1 to 0
        // with the flag still false, so the main activity is started.
        if (this.activityCount == 0 && !this.mainActivityStarted) {
            try {
                // The activity being destroyed serves as the context; NEW_TASK with CLEAR_TASK
                // leaves the main activity as the only one in the new task.
                Intent intent = new Intent(activity, CLApp.getMainActivityClass(this.app));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
            }
        }

        // The flag is cleared at zero so the next round of activities must create the main
        // activity again to set it.
        if (this.activityCount == 0) {
            this.mainActivityStarted = false;
        }

    }

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivityResumed(Activity activity) {
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public final void onActivityStarted(Activity activity) {
    }

    public final void onActivityStopped(Activity activity) {
    }
}
