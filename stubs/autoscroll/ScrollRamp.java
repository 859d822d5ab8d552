// Stand-in for AndroidX Core (androidx.core.widget.AutoScrollHelper): ClampedScroller.
package autoscroll;

public class ScrollRamp {
    public long startTime;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;
    public int effectiveRampDown = 500;
    public float targetVelocity;
    public int rampUpDuration = 500;

    // 0 at start, rising to 1 over the ramp-up, then falling back after stopTime.
    public float getValueAt(long currentTime) {
        if (currentTime < startTime) return 0;
        if (stopTime < 0 || currentTime < stopTime) {
            return 0.5f * Math.min(1f, (currentTime - startTime) / (float) rampUpDuration);
        }
        float down = Math.min(1f, (currentTime - stopTime) / (float) effectiveRampDown);
        return 1f - stopValue + stopValue * down;
    }
}
