// Stand-in for Material Components (com.google.android.material): MaterialShapeDrawable's elevation.
package app.shape;

import android.graphics.drawable.ColorDrawable;

import app.elevation.ElevationConfig;

public class ElevationHolder extends ColorDrawable {
    public static class State {
        public ElevationConfig config;
        // Elevation of the parents.
        public float offset;
    }

    public final State state = new State();

    // Redraws with the new offset.
    public void apply() {
        invalidateSelf();
    }
}
