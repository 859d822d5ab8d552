// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout): string building helper.
package app.constraint;

public final class StringHelper {
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
