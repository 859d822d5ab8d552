/*
 * Static helpers. The StringBuilder variants append to the caller's builder, so text already in it
 * prefixes the result, and the builder keeps the joined text afterwards.
 */
package app.script;

import android.app.Activity;
import android.database.Cursor;

/** String joining and small null-safe helpers. */
public final class ScriptBuilder {
    public static String buildFileName(StringBuilder builder, String name, String extension) {
        return builder.append(name).append(extension).toString();
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String join(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static void close(Cursor cursor) {
        // A null cursor is ignored.
        if (cursor != null) {
            cursor.close();
        }
    }

    public static boolean isActivityValid(Activity activity) {
        // false for null and for an activity that is finishing or destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
