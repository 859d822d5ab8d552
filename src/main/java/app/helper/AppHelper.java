package app.helper;

import android.content.Context;
import android.os.Handler;

import app.executor.TaskExecutor;

/**
 * Process-wide context, background executor and main-thread handler, set in App.onCreate.
 */
public final class AppHelper {
    public static Context context;
    public static TaskExecutor executor;
    public static Handler handler;
}
