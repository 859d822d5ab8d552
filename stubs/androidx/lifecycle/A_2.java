// Stand-in for AndroidX Lifecycle (androidx.lifecycle): LiveData.
package androidx.lifecycle;

import androidx.activity.SwitchRunnable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import arch.MainExecutor;

public abstract class A_2<T> {
    // NOT_SET marker for both the value and the pending posted value.
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    // Hands the pending value (f) to setValue on the main thread.
    public final Runnable j = new SwitchRunnable(1, this);
    private Object value = k;
    private int version;
    private final LinkedHashMap<C_2, Binding> observers = new LinkedHashMap<>();

    // observe(owner, observer): values reach the observer while the owner is at least started.
    public void d(t_2 owner, C_2<? super T> observer) {
        // A duplicate observer is silently ignored even under another owner, where LiveData throws
        // IllegalArgumentException.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) return;
        Binding binding = new Binding(owner, observer);
        observers.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    // setValue.
    public void f(T newValue) {
        // There is no main-thread check here, unlike LiveData, which throws IllegalStateException
        // when setValue runs off the main thread.
        version++;
        value = newValue;
        for (Binding binding : new ArrayList<>(observers.values())) binding.deliver();
    }

    public void postValue(T newValue) {
        boolean post;
        synchronized (a) {
            post = f == k;
            f = newValue;
        }
        if (post) MainExecutor.getInstance().postToMain(j);
    }

    public void setValue(T newValue) {
        f(newValue);
    }

    final class Binding implements LifecycleObserver {
        final t_2 owner;
        final C_2 observer;
        int seen = -1;

        Binding(t_2 owner, C_2 observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void onStateChanged() {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) observers.remove(observer);
            else deliver();
        }

        void deliver() {
            if (seen < version && value != k && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                    && observers.get(observer) == this) {
                seen = version;
                observer.onChanged(value);
            }
        }
    }
}
