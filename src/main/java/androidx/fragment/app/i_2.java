package androidx.fragment.app;

import android.content.Context;
import android.widget.Toast;

import eddy.base.common.ToastUtil;

/**
 * The app's toast runnable, posted to the main looper by ToastUtil; a new toast replaces the last.
 */
public final class i_2 implements Runnable {
    public final Context context;
    public final String message;
    public final boolean longDuration;

    public i_2(Context context, String message, boolean longDuration) {
        this.context = context;
        this.message = message;
        this.longDuration = longDuration;
    }

    @Override
    public void run() {
        if (ToastUtil.toast != null) {
            ToastUtil.toast.cancel();
        }
        ToastUtil.toast = Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        ToastUtil.toast.show();
    }
}
