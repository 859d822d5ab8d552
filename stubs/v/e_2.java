// Stand-in for the Kotlin stdlib (an outlined StringBuilder helper).
package v;

public final class e_2 {
    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
