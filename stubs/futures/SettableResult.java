// Stand-in for AndroidX WorkManager (androidx.work): SettableFuture.
package futures;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import concurrent.ListenableResult;

public class SettableResult implements PendingResult {
    private boolean done;
    private Object value;
    private Throwable error;
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    public void set(Object result) {
        complete(result, null);
    }

    public void setException(Throwable throwable) {
        complete(null, throwable);
    }

    // set
    public void i(Object result) {
        set(result);
    }

    // setException
    public void j(Throwable throwable) {
        setException(throwable);
    }

    // setFuture: completes with the other result once it completes.
    public void k(ListenableResult other) {
        // Only another SettableResult passes on its outcome, and any other result leaves this one
        // pending, unlike AndroidX's setFuture, which takes the outcome of any ListenableFuture.
        other.addListener(() -> {
            if (other instanceof SettableResult) {
                SettableResult source = (SettableResult) other;
                complete(source.value, source.error);
            }
        }, Runnable::run);
    }

    private void complete(Object result, Throwable throwable) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            if (done) return;
            done = true;
            value = result;
            error = throwable;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] l : toRun) ((Executor) l[1]).execute((Runnable) l[0]);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }
}
