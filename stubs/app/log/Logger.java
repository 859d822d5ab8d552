// Stand-in for AndroidX WorkManager (androidx.work): its logger.
package app.log;

import android.util.Log;

public final class Logger {
    private static final Logger instance = new Logger();

    public static Logger get() {
        return instance;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
