// Stand-in for AndroidX Lifecycle (androidx.lifecycle).
package androidx.lifecycle;

// Lifecycle of the whole app: started while any activity is started, resumed while any is resumed.
// ComponentActivity reports its own transitions here.
public final class ProcessLifecycleOwner implements t_2 {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final v_2 registry = new v_2(this);
    private int started;
    private int resumed;

    private ProcessLifecycleOwner() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public static void activityStarted() {
        if (INSTANCE.started++ == 0) INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public static void activityResumed() {
        if (INSTANCE.resumed++ == 0) INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public static void activityPaused() {
        if (--INSTANCE.resumed == 0) INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public static void activityStopped() {
        if (--INSTANCE.started == 0) INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
