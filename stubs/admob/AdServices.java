// Stand-in for Google Mobile Ads (com.google.android.gms.ads): its service singletons.
package admob;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final Clock clock = new Clock();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    public static final class Clock {
        public long elapsedRealtime() {
            return android.os.SystemClock.elapsedRealtime();
        }
    }

    // Crash reporting records nothing.
    public static final class ExceptionReporter {
        public void report(String where, Throwable throwable) {
        }
    }
}
