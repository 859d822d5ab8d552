// Stand-in for Google Play services (play-services-basement): Preconditions.
package util;

public final class Checks {
    public static <T> T notNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
