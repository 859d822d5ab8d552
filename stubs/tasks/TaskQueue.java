// Stand-in for OkHttp (okhttp3).
package tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/** TaskRunner: hands out due tasks; callers hold its lock. */
public final class TaskQueue {
    public final Logger logger = Logger.getLogger(TaskQueue.class.getName());
    public int executeCallCount;
    private final Map<Task, Long> due = new HashMap<>();

    public synchronized void schedule(Task task, long delayNanos) {
        due.put(task, System.nanoTime() + delayNanos);
        notifyAll();
    }

    /** Waits for the earliest task to be due and takes it; null once no task is left. */
    public synchronized Task awaitTaskToRun() {
        while (!due.isEmpty()) {
            Task next = null;
            long at = Long.MAX_VALUE;
            for (Map.Entry<Task, Long> e : due.entrySet()) {
                if (e.getValue() < at) {
                    next = e.getKey();
                    at = e.getValue();
                }
            }
            long wait = at - System.nanoTime();
            if (wait <= 0) {
                due.remove(next);
                return next;
            }
            try {
                wait(wait / 1000000L, (int) (wait % 1000000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** A task that finished normally and asked for another run (delay >= 0) is scheduled again. */
    public static void afterRun(TaskQueue queue, Task task, long delayNanos, boolean completedNormally) {
        if (completedNormally && delayNanos != -1L) {
            queue.schedule(task, delayNanos);
        }
    }
}
