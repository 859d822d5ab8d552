// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package destinations;

/** Where events would be sent. */
public final class EndpointConfig {
    public static final EndpointConfig DEFAULT = new EndpointConfig();
}
