// Stand-in for AndroidX Core (androidx.core): the callbacks ActivityRecreator registers per activity.
package app.util;

import android.app.Activity;

import activity.RecreationCallbacks;

public class RecreateCallback extends RecreationCallbacks {
    public final Activity activity;

    public RecreateCallback(Activity activity) {
        this.activity = activity;
    }
}
