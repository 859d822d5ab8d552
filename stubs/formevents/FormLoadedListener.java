// Stand-in for User Messaging Platform consent (com.google.android.ump): hears a loaded consent form, to show it over the activity.
package formevents;

import android.app.Activity;

public final class FormLoadedListener {
    public final Activity activity;
    public final Object dismissListener;

    // The kind and flag are the merged-listener markers (4, false).
    public FormLoadedListener(Activity activity, Object dismissListener, int kind, boolean flag) {
        this.activity = activity;
        this.dismissListener = dismissListener;
    }
}
