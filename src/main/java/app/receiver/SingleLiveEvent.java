/*
 * A subclass of B_2 whose f override sets an atomic pending flag before passing the value to the
 * superclass, and whose d override rejects observers.
 */
package app.receiver;

import androidx.lifecycle.B_2;
import androidx.lifecycle.C_2;
import androidx.lifecycle.t_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends B_2 {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    // Observing is not supported; this always throws a NullPointerException.
    @Override
    public final void d(t_2 owner, C_2 observer) {
        throw null;
    }

    @Override
    public final void f(Object obj) {
        // The flag is set before delegating, so it is already true by the time the superclass's f
        // runs.
        this.pending.set(true);
        super.f(obj);
    }
}
