// Stand-in for OkHttp (okhttp3).
package checks;

public final class ParamChecks {
    public static void requireNonNullParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
