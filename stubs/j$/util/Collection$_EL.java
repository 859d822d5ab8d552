// Stand-in for the Java 8 desugar library (j$), handing on to java.util.
package j$.util;

import j$.util.stream.Stream;

public final class Collection$_EL {
    public static <T> Stream<T> stream(java.util.Collection<T> collection) {
        return new Stream<>(collection.stream());
    }
}
