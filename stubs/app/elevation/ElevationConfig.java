// Stand-in for Material Components (com.google.android.material): ElevationOverlayProvider's switch.
package app.elevation;

public class ElevationConfig {
    public boolean enabled;
}
