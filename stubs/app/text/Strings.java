// Stand-in for the Kotlin stdlib (kotlin.*).
package app.text;

public final class Strings {
    /** indexOf(text, other, startIndex); flags only mark the arguments left at their defaults. */
    public static int indexOf(CharSequence text, String other, int startIndex, int flags) {
        return text.toString().indexOf(other, startIndex);
    }
}
