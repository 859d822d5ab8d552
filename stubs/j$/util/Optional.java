// Stand-in for the Java 8 desugar library (j$), handing on to java.util.
package j$.util;

public final class Optional<T> {
    private final java.util.Optional<T> value;

    public Optional(java.util.Optional<T> value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value.isPresent();
    }

    public T get() {
        return value.get();
    }
}
