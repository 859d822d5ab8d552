// Stand-in for a repeating main-thread timer (Google Mobile Ads internal).
package app.timing;

import android.os.Handler;
import android.os.Looper;

public final class TimerFactory {
    // Runs the task every period once started, until stopped.
    public static final class Repeater implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final long period;
        private final Runnable task;

        Repeater(long period, Runnable task) {
            this.period = period;
            this.task = task;
        }

        public void start() {
            handler.postDelayed(this, period);
        }

        public void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            task.run();
            handler.postDelayed(this, period);
        }
    }

    public static Repeater create(long period, Runnable task) {
        return new Repeater(period, task);
    }
}
