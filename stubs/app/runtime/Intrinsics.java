// Stand-in for the Kotlin stdlib (kotlin.*).
package app.runtime;

public final class Intrinsics {
    /** areEqual */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** checkNotNullParameter */
    public static void e(Object value, String name) {
        // Message lacks the method, unlike Kotlin's.
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
