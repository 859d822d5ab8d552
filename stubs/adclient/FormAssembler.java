// Stand-in for User Messaging Platform consent (com.google.android.ump): assembles a consent form loader from its parts.
package adclient;

import app.core.Provider;

import core.FormLoader;

public final class FormAssembler implements Provider {
    public final Object[] parts;

    // The last argument is the merged-factory marker; only kind 2 (the loader) is asked for.
    public FormAssembler(Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
        this.parts = new Object[]{a, b, c, d, e, f};
    }

    @Override
    public Object get() {
        return new FormLoader();
    }
}
