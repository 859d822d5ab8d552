/*
 * showToast posts an androidx.fragment.app.i_2 runnable built from its arguments to the main
 * looper, so it may be called from any thread.
 */
package eddy.base.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public  abstract class ToastUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Toast toast;

    public static void showToast(final Context context, final String message, final boolean longDuration) {
        Runnable runnable = new androidx.fragment.app.i_2(context, message, longDuration);
        mainHandler.post(runnable);
    }

}
