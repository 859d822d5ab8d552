// Stand-in for Google Play services (com.google.android.gms.common): a Task.
package G2;

import java.util.ArrayList;

/**
 * getResult here returns null while pending or failed, and completing twice overwrites; Play
 * services' Task throws in both cases.
 */
public class l_2 {
    public final Listeners b = new Listeners();
    private boolean complete;
    private Object result;
    private Exception exception;

    // setException.
    public synchronized void e(Exception error) {
        exception = error;
        complete = true;
        i();
    }

    public synchronized void setResult(Object value) {
        result = value;
        complete = true;
        i();
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized Object getResult() {
        return result;
    }

    // Runs the queued listeners once the task is complete.
    public void i() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        for (h_2 listener : b.take()) {
            listener.onComplete(this);
        }
    }

    public static final class Listeners {
        private final ArrayList<h_2> queue = new ArrayList<>();

        public synchronized void e(h_2 listener) {
            queue.add(listener);
        }

        synchronized ArrayList<h_2> take() {
            ArrayList<h_2> taken = new ArrayList<>(queue);
            queue.clear();
            return taken;
        }
    }
}
