// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package runtime;

/** Sends events; this one drops them. */
public final class DeliveryBackend {
}
