// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package m0;

public final class a_2 {
    public static String p(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
