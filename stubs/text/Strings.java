// Stand-in for the Kotlin stdlib (kotlin.*).
package text;

/**
 * Joins strings; the builder form appends into the caller's builder.
 */
public final class Strings {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
