// Stand-in for User Messaging Platform consent (com.google.android.ump): argument checks.
package app.core;

public final class Checks {
    public static <T> T check(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
