// Stand-in for Google Play services (com.google.android.gms): a task dispatcher.
package app.core;

public class Dispatcher {
    // Runs the task at once; the token is the caller's completion marker.
    public void dispatch(Object task, Object token) {
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }
}
