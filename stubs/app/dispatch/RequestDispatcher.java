// Stand-in for AndroidX Core (androidx.core): runs a queued request.
package app.dispatch;

public final class RequestDispatcher {
    // Runs the request at once (queued requests are runnables).
    public void dispatch(Object task) {
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }
}
