// Stand-in for a library's argument checks (Preconditions).
package util;

public final class Guard {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
