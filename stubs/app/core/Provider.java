// Stand-in for User Messaging Platform consent (com.google.android.ump): a dependency provider.
package app.core;

public interface Provider {
    Object get();

    // Keeps the first value the factory gives.
    static Provider of(Provider factory) {
        return new Cached(factory);
    }

    final class Cached implements Provider {
        private final Provider factory;
        private Object value;

        Cached(Provider factory) {
            this.factory = factory;
        }

        @Override
        public synchronized Object get() {
            if (value == null) {
                value = factory.get();
            }
            return value;
        }
    }
}
