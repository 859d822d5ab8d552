// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package settings;

public final class AppSettings {
}
