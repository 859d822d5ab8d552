// Stand-in for OkHttp (okhttp3).
package tasks;

/** A named queue of tasks. */
public final class TaskKey {
    public final String name;

    public TaskKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
