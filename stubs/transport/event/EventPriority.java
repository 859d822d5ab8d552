// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package transport.event;

public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
