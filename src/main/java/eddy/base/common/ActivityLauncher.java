/*
 * Wraps startActivity so that a missing or forbidden target is only logged as a warning and the
 * caller carries on. launch is another name for the same guarded call.
 */
package eddy.base.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Starts an activity, ignoring a missing target instead of crashing.
 */
public final class ActivityLauncher {
    public static void startActivityGuarded(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("ActivityLauncher", "cannot start " + intent, e);
        }
    }

    public static void launch(Context context, Intent intent) {
        startActivityGuarded(context, intent);
    }
}
