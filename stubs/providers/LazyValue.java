// Stand-in for Google Android DataTransport (com.google.android.datatransport): a dependency provider.
package providers;

public final class LazyValue {
    private final ValueFactory factory;
    private Object value;

    public LazyValue(ValueFactory factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) {
            value = factory.create();
        }
        return value;
    }

    public interface ValueFactory {
        Object create();
    }
}
