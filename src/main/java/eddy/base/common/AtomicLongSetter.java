/*
 * Consumer that stores each value it receives in the given AtomicLong; a non-Long value makes the
 * cast throw, and null throws when unboxed.
 */
package eddy.base.common;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

public final class AtomicLongSetter implements Consumer {
    public final AtomicLong target;

    public AtomicLongSetter(AtomicLong target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        this.target.set((Long) value);
    }
}
