// Stand-in for the Kotlin stdlib (kotlin.*).
package text;

public final class StringUtil {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
