// Stand-in for AndroidX Lifecycle (androidx.lifecycle).
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    /**
     * Unlike Lifecycle, no removeObserver exists; observers stay until destruction.
     */
    public abstract void addObserver(LifecycleObserver observer);

    public abstract State getCurrentState();

    // addObserver under its shrunk name.
    public final void a(LifecycleObserver observer) {
        addObserver(observer);
    }
}
