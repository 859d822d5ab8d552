// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package defaults;

/** Default clock. */
public final class DefaultImpl {
}
