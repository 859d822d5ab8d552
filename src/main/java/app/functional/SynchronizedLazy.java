/*
 * Computes a value once, on the first request, by calling an Initializer under a lock, then serves
 * the stored result without locking.
 */
package app.functional;

import java.io.Serializable;

import app.checks.Checks;
import app.functions.Initializer;

public final class SynchronizedLazy implements Serializable {
    public Initializer initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Initializer initializerFunction) {
        this.initializer = initializerFunction;
        this.value = Sentinel.UNINITIALIZED;
        this.lock = this;
    }

    public final Object getValue() {
        Object v;
        Object current = this.value;
        Sentinel uninitialized = Sentinel.UNINITIALIZED;
        // Fast path: value is volatile, so a result published by another thread is seen here
        // without taking the lock.
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.lock) {
            // Re-read under the lock, because another thread may have finished initialization in
            // between.
            v = this.value;
            if (v == uninitialized) {
                Initializer initializerFunction = this.initializer;
                Checks.checkNotNull(initializerFunction);
                Object computed = initializerFunction.invoke();
                this.value = computed;
                // The initializer is dropped only after invoke returns. If invoke throws, value
                // stays UNINITIALIZED and the initializer is kept, so the next call retries.
                this.initializer = null;
                v = computed;
            }
        }
        return v;
    }

    @Override
    public final String toString() {
        // toString never triggers the computation.
        return this.value != Sentinel.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
