// Stand-in for AndroidX WorkManager (androidx.work): its Logger, over android.util.Log.
package work;

public class WorkLogger extends Logger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }
}
