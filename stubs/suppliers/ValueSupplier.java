// Stand-in for User Messaging Platform consent (com.google.android.ump): provides a fixed value.
package suppliers;

import app.core.Provider;

public final class ValueSupplier implements Provider {
    public final Object value;

    // The kind is the merged-supplier marker.
    public ValueSupplier(int kind, Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
