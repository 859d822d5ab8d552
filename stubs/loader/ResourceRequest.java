// Stand-in for Google UMP (com.google.android.ump).
package loader;

/** One resource request; complete() gives its result (null when loading failed). */
public final class ResourceRequest {
    public Object result;
    public boolean completed;

    public synchronized void complete(Object result) {
        this.result = result;
        completed = true;
        notifyAll();
    }
}
