// Stand-in for Glide (com.bumptech.glide), Preconditions and Executors.
package app.imageutil;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ImageLoadSupport {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final Executor mainExecutor = MAIN::post;

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
