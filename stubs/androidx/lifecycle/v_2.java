// Stand-in for AndroidX Lifecycle (androidx.lifecycle): LifecycleRegistry.
package androidx.lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

public class v_2 extends Lifecycle {
    private final t_2 owner;
    private State state = State.INITIALIZED;
    private final LinkedHashMap<LifecycleObserver, State> observers = new LinkedHashMap<>();

    public v_2(t_2 owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (state == State.DESTROYED || observers.containsKey(observer)) return;
        observers.put(observer, State.INITIALIZED);
        sync(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    // handleLifecycleEvent under its shrunk name and event type.
    public void e(m_2 event) {
        handleLifecycleEvent(Event.valueOf(event.name()));
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            case ON_DESTROY: state = State.DESTROYED; break;
            // ON_ANY is ignored here, while LifecycleRegistry throws IllegalArgumentException for
            // it.
            default: return;
        }
        // Observers move down in insertion order, whereas LifecycleRegistry walks them in reverse
        // when the state drops.
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) sync(observer);
        if (state == State.DESTROYED) observers.clear();
    }

    // Steps one observer, event by event, to the registry's state.
    private void sync(LifecycleObserver observer) {
        State at;
        while ((at = observers.get(observer)) != null && at != state) {
            boolean up = at.compareTo(state) < 0;
            Event event;
            State next;
            if (up) {
                event = at == State.INITIALIZED ? Event.ON_CREATE : at == State.CREATED ? Event.ON_START : Event.ON_RESUME;
                next = State.values()[at.ordinal() + 1];
            } else {
                event = at == State.RESUMED ? Event.ON_PAUSE : at == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
                next = at == State.CREATED ? State.DESTROYED : State.values()[at.ordinal() - 1];
                if (at == State.INITIALIZED) next = State.DESTROYED;
            }
            observers.put(observer, next);
            if (at != State.INITIALIZED || up) dispatch(observer, event);
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        HashSet<String> seen = new HashSet<>();
        // Unlike the library, interfaces are not searched and parameter lists are not checked; a
        // two-argument method on any event is invoked, where the library throws
        // IllegalArgumentException.
        for (Class<?> c = observer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                OnLifecycleEvent mark = m.getAnnotation(OnLifecycleEvent.class);
                if (mark == null || (mark.value() != event && mark.value() != Event.ON_ANY)
                        || !seen.add(m.getName() + m.getParameterCount())) continue;
                try {
                    m.setAccessible(true);
                    int n = m.getParameterCount();
                    if (n == 0) m.invoke(observer);
                    else if (n == 1) m.invoke(observer, owner);
                    else m.invoke(observer, owner, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
