// Stand-in for User Messaging Platform consent (com.google.android.ump): provides the value of a supplier.
package factories;

import app.core.Provider;

import suppliers.ValueSupplier;

public final class SupplierFactory implements Provider {
    public final ValueSupplier supplier;

    // The kind is the merged-factory marker.
    public SupplierFactory(int kind, ValueSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        return supplier.get();
    }
}
