// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): Task, merged with OkHttp's task-runner Task (name, queue, runOnce).
package tasks;

import com.bumptech.glide.manager.q_2;

public class Task {
    public boolean canceled;
    public final q_2 listenerQueue = new q_2();
    private boolean complete;
    private Object result;
    private Exception exception;

    public String name;
    public TaskKey queue;

    public synchronized void setCanceled() {
        canceled = true;
        complete = true;
    }

    public synchronized void setResult(Object value) {
        result = value;
        complete = true;
    }

    public synchronized void setException(Exception error) {
        exception = error;
        complete = true;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    // Once complete, runs the queued listeners.
    public void flushListeners() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        for (Object listener; (listener = listenerQueue.a()) != null; ) {
            ((TaskListener) listener).onComplete(this);
        }
    }

    // One run of a task-runner task; -1 means it is not run again.
    public long runOnce() {
        return -1L;
    }
}
