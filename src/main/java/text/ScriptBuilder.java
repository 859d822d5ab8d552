/*
 * Static concatenation helpers; formatWithCount places count between before and after despite
 * taking it first.
 */
package text;

/**
 * Outlined string concatenations.
 */
public final class ScriptBuilder {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String formatWithCount(int count, String before, String after) {
        return before + count + after;
    }
}
