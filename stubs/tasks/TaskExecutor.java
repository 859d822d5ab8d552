// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): an executor that runs work on the calling thread.
package tasks;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
