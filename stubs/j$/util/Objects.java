// Stand-in for the Java 8 desugar library (j$), handing on to java.util.
package j$.util;

public final class Objects {
    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }

    public static <T> T requireNonNull(T o) {
        return java.util.Objects.requireNonNull(o);
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
