// Stand-in for Material Components (com.google.android.material): BottomSheetBehavior.StateSettlingTracker.
package sheets;

import android.view.View;

import app.download.ActionRunner;

public class SettleTracker {
    public boolean pending;
    public Object behavior;
    public int targetState;
    private final View view;

    public SettleTracker(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    // Runs the settle step again on the next animation frame.
    public void scheduleSettle(int state) {
        targetState = state;
        if (!pending) {
            pending = true;
            view.postOnAnimation(new ActionRunner(16, this));
        }
    }
}
