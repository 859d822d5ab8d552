// Stand-in for User Messaging Platform consent (com.google.android.ump): argument checks.
package C2;

public final class F_2 {
    public static <T> T c(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
