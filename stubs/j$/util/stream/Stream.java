// Stand-in for the Java 8 desugar library (j$), handing on to java.util.
package j$.util.stream;

import java.util.function.Predicate;

import j$.util.Optional;

public final class Stream<T> {
    private final java.util.stream.Stream<T> stream;

    public Stream(java.util.stream.Stream<T> stream) {
        this.stream = stream;
    }

    public Stream<T> filter(Predicate<? super T> predicate) {
        return new Stream<>(stream.filter(predicate));
    }

    public Optional<T> findFirst() {
        return new Optional<>(stream.findFirst());
    }
}
